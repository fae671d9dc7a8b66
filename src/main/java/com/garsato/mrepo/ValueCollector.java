/*
 * Interface combining CoroutineScope and SuspendCollector, adding no members.
 */
package com.garsato.mrepo;

public interface ValueCollector extends CoroutineScope, SuspendCollector {
}
