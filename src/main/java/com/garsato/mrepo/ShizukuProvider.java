/*
 * Turns the generic provider calls into the Shizuku-named ones through default methods, so an
 * implementation supplies only the four abstract methods. isSupported, awaitResult, bind and
 * unbind each pass straight through to one of them.
 */
package com.garsato.mrepo;

import kotlin.coroutines.Continuation;

/**
 * The root provider over Shizuku, under the names its class gives the provider's calls.
 */
public interface ShizukuProvider extends RootServiceController {
    boolean checkAvailable();

    Object requestPermission(Continuation completion);

    void bindUserService(UserServiceConnection connection);

    void unbindUserService(UserServiceConnection connection);

    @Override
    default boolean isSupported() {
        return checkAvailable();
    }

    @Override
    default Object awaitResult(Continuation continuation) {
        // The continuation and the return value pass through unchanged.
        return requestPermission(continuation);
    }

    @Override
    default void bind(UserServiceConnection connection) {
        bindUserService(connection);
    }

    @Override
    default void unbind(UserServiceConnection connection) {
        unbindUserService(connection);
    }
}
