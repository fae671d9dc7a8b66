package com.garsato.mrepo;

/**
 * Kotlin's parameter null check under the name ModuleItemContent and BooleanStateSetter call; hands
 * on to Checks.
 */
public final class ParameterChecks {
    private ParameterChecks() {
    }

    public static void checkParameter(String name, Object value) {
        Checks.checkParameter(name, value);
    }
}
