package com.garsato.mrepo;

import kotlin.coroutines.Continuation;

/**
 * A root provider (libsu: SharedCallbacks, Shizuku: ShizukuProfileInstaller): binds the root
 * service that serves the module manager, and tells whether root access is granted.
 */
public interface RootServiceController extends NamedComponent, FeatureCheck {
    /**
     * ShizukuProvider maps bind and unbind straight onto its bindUserService and
     * unbindUserService.
     */
    void bind(UserServiceConnection connection);

    void unbind(UserServiceConnection connection);

    /** Suspends until it is known whether root access is granted; resumes with a Boolean. */
    Object awaitResult(Continuation continuation);
}
