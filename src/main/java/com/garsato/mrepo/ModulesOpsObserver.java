package com.garsato.mrepo;

import java.util.HashMap;
import java.util.Map;

/**
 * ModulesViewModel's callback for the root service's module operations: a finished operation leaves
 * the progress list and its state is reported in operations; a failed one is reported as null.
 */
public final class ModulesOpsObserver extends BinderUtils {
    public final ModulesViewModel model;
    // The state each running operation leads to, by module id.
    public final Map<String, ModuleState> requested = new HashMap<>();

    public ModulesOpsObserver(ModulesViewModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(String id) {
        model.progress.remove(id);
        // remove returns null when no state was recorded for the id, and operations then gets null
        // just as on a failure.
        model.operations.put(id, requested.remove(id));
    }

    @Override
    public void onFailure(String id, String msg) {
        Logger.tree.debug("module " + id + " failed: " + msg);
        // The requested state is dropped so a later run of the same id doesn't report it.
        requested.remove(id);
        model.progress.remove(id);
        model.operations.put(id, null);
    }
}
