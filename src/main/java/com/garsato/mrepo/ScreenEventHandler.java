/*
 * Combines ReadableFlow and EmittingFlow into one type without adding members.
 */
package com.garsato.mrepo;

public interface ScreenEventHandler extends ReadableFlow, EmittingFlow {
}
