package com.garsato.mrepo;

/**
 * Stand-in name for kotlinx.coroutines' CompletedExceptionally: a job or continuation state that
 * holds the failure and whether it was handled.
 */
public class ExceptionalResult extends kotlinx.coroutines.CompletedExceptionally {
    public ExceptionalResult(Throwable cause, boolean handled) {
        super(cause, handled);
    }
}
