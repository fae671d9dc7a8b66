package com.garsato.mrepo;

import kotlin.jvm.functions.Function1;

/**
 * The modules list's two module actions of the update row (kinds 0 and 1), which ModuleItemContent
 * calls. ModulesViewModel has no online-version lookup for them yet, so both answer null.
 */
public final class ModulesListAction implements Function1 {
    public final ModulesViewModel model;
    public final int kind;

    public ModulesListAction(ModulesViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object module) {
        Intrinsics.checkNotNullParameter("it", (LocalModule) module);
        return null;
    }
}
