package com.garsato.mrepo;

import com.garsato.mrepo.service.DownloadService;

import kotlin.jvm.functions.Function1;

/**
 * The modules list's two lookups for a card's update row (ModuleItemContent): kind 0 gives the
 * newest version that the enabled repositories list for a module, null when none lists it; kind 1
 * the progress of a version's download, 0 while it isn't downloading.
 */
public final class ModulesListAction implements Function1 {
    public final ModulesViewModel model;
    public final int kind;

    public ModulesListAction(ModulesViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 returns null when no version is kept for the id. Any other kind is treated as the
        // progress lookup.
        if (this.kind == 0) {
            LocalModule module = (LocalModule) value;
            Intrinsics.checkNotNullParameter("it", module);
            return this.model.versions.get(module.id);
        }
        // A download's task is keyed by its version's text (DownloadVersion).
        ProgressUpdate update = DownloadService.progressFlow.getValue();
        // progressFlow holds one update, so only the version whose text equals that task's key
        // reads its progress. Every other version, and a null value, reads 0.
        return update != null && value != null && update.task.key.equals(value.toString()) ? update.progress : 0f;
    }
}
