/*
 * Abstract ComposableContent subclass that declares no members of its own.
 */
package com.garsato.mrepo;

public abstract class BaseDialog extends ComposableContent {}
