/*
 * Interface extending EventSink that adds no members of its own.
 */
package com.garsato.mrepo;

public interface Observer extends EventSink {
}
