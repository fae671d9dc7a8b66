/*
 * Implements Callback and declares no members of its own.
 */
package com.garsato.mrepo;

public final class NoopCallback implements Callback {}
