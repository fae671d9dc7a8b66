package com.garsato.mrepo;

import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine context element that also exposes its key.
 */
public interface Keyed extends CoroutineContext.Element {
    ContextKey getKey();
}
