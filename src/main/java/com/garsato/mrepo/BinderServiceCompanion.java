package com.garsato.mrepo;

/**
 * BinderService's companion object; callers only check that it is there.
 */
public final class BinderServiceCompanion {
}
