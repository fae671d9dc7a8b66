/*
 * Scaffold content callback shared by two screens, with kind choosing the branch. Kind 0 treats
 * model as a ModulesViewModel and shows the modules list, and any other kind treats it as a
 * RepoViewModel and shows the repository list. Each branch may skip when innerPadding is
 * unchanged. Otherwise it builds one layout node padded by innerPadding and measured by a
 * top-start box policy. Inside that node it shows a loading indicator while loading, an empty
 * notice when the list is empty and not loading, and then the list read from modules.
 */
package com.garsato.mrepo;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ScaffoldContentLambda implements Function3 {
    /**
     * kind also decides which type model must be: 0 needs a ModulesViewModel and anything else a
     * RepoViewModel. A mismatch fails with ClassCastException at the cast.
     */
    public final int kind;
    public final ViewModel model;
    public final NavController navigator;
    public final Object contentSlot;
    public final State modules;

    public ScaffoldContentLambda(ViewModel model, NavController navigator, Object contentSlot, State modules, int kind) {
        this.kind = kind;
        this.model = model;
        this.navigator = navigator;
        this.contentSlot = contentSlot;
        this.modules = modules;
    }

    @Override
    public final Object invoke(Object padding, Object composerValue, Object changed) {
        ItemProvider innerPadding = (ItemProvider) padding;
        Composer composer = (Composer) composerValue;
        int flags = ((Number) changed).intValue();
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter("innerPadding", innerPadding);
                // If none of the bits in mask 14 are set, the composer is asked whether
                // innerPadding changed. The answer is recorded as 4 for changed or 2 for
                // unchanged.
                if ((flags & 14) == 0) {
                    flags |= composer.changed(innerPadding) ? 4 : 2;
                }
                // If the padding is reported unchanged and composer.getSkipping() permits it, the whole body
                // is skipped.
                if ((flags & 91) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Padding is applied to the empty ModifierCompanion, so the node's modifier
                    // carries only this padding.
                    Modifier modifier = androidx.compose.foundation.layout.PaddingKt.padding(ModifierCompanion.instance, innerPadding);
                    composer.startReplaceableGroup(733328855);
                    MeasurePolicy policy = BoxLayout.boxMeasurePolicy(RepoHelper.ALIGN_TOP_START, false, composer);
                    composer.startReplaceableGroup(-1323940314);
                    int groupHash = composer.compoundKeyHash;
                    PersistentCompositionLocalMap locals = composer.currentCompositionLocalScope();
                    ComposeUiNode.Companion.getClass();
                    LayoutNodeFactory factory = NodeOps.Constructor;
                    ComposableLambda content = LayoutKt.modifierMaterializerOf(modifier);
                    // Creating the node requires the composer's applier to be an Applier, and
                    // otherwise ComposeErrors.invalidApplier is called.
                    if (!(composer.applier instanceof Applier)) {
                        ComposeErrors.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    // On first insertion a new node is created from factory. On recomposition the
                    // existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(composer, NodeOps.SetMeasurePolicy, policy);
                    ComposeUtils.set(composer, NodeOps.SetResolvedCompositionLocals, locals);
                    NodeSetter setHash = NodeOps.SetCompositeKeyHash;
                    // The compound key hash is written only when inserting or when it differs from
                    // the remembered value, so an unchanged hash causes no node update.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(groupHash))) {
                        ComposeOutlines.setCompositeKeyHash(groupHash, composer, groupHash, setHash);
                    }
                    ComposeOutlines.materialize(0, content, new SkippableUpdater(composer), composer, 2058660585);
                    composer.startReplaceGroup(750142465);
                    ModulesViewModel modulesViewModel = (ModulesViewModel) this.model;
                    // Because the empty notice also requires not loading, at most one of the
                    // indicator and the notice appears. The list call below runs in every case.
                    if (((Boolean) modulesViewModel.isLoading.getValue()).booleanValue()) {
                        ModuleLists.loading(null, composer, 0, 1);
                    }
                    composer.endReplaceableGroup(false);
                    composer.startReplaceGroup(750145218);
                    // The empty notice appears only for an empty list when not loading. Its text
                    // depends on isSearch.
                    if (((List) this.modules.getValue()).isEmpty() && !((Boolean) modulesViewModel.isLoading.getValue()).booleanValue()) {
                        // The keyframes icon and the modules_empty message belong to this screen,
                        // while the other kind uses its own icon and message.
                        ModuleLists.emptyNotice(R.drawable.keyframes, ((Boolean) modulesViewModel.isSearch.getValue()).booleanValue() ? R.string.search_empty : R.string.modules_empty, null, null, composer, 0, 12);
                    }
                    composer.endReplaceableGroup(false);
                    List list = (List) this.modules.getValue();
                    ModulesListSlots holder = ModulesListSlots.INSTANCE;
                    // Item operations are bound to the view model: ModuleOpsReference targets
                    // createModuleOps, and two ModulesListAction objects differ only in their int
                    // argument. contentSlot is cast to Function3 and passed on.
                    ModuleLists.modulesList(list, this.navigator, ModulesListSlots.c(), new ModuleOpsReference(1, modulesViewModel, ModulesViewModel.class, "createModuleOps", "createModuleOps(Ldev/garsato/mrepo/compat/content/LocalModule;)Lcom/garsato/mrepo/viewmodel/ModulesViewModel$ModuleOps;", 0, 13), new ModulesListAction(modulesViewModel, 0), new ModulesListAction(modulesViewModel, 1), (Function3) this.contentSlot, composer, 8);
                    // This closes the groups and the node opened above. The start and end calls
                    // must stay balanced for the composer's group structure to remain valid.
                    ComposeOutlines.endNodeGroups(composer, false, true, false, false);
                }
                return Unit.INSTANCE;
            }
            // Same structure as kind 0, but with RepoViewModel, a cloud icon, repository_empty and
            // a list call that takes no item operations.
            default: {
                Intrinsics.checkNotNullParameter("innerPadding", innerPadding);
                if ((flags & 14) == 0) {
                    flags |= composer.changed(innerPadding) ? 4 : 2;
                }
                if ((flags & 91) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier modifier = androidx.compose.foundation.layout.PaddingKt.padding(ModifierCompanion.instance, innerPadding);
                    composer.startReplaceableGroup(733328855);
                    MeasurePolicy policy = BoxLayout.boxMeasurePolicy(RepoHelper.ALIGN_TOP_START, false, composer);
                    composer.startReplaceableGroup(-1323940314);
                    int groupHash = composer.compoundKeyHash;
                    PersistentCompositionLocalMap locals = composer.currentCompositionLocalScope();
                    ComposeUiNode.Companion.getClass();
                    LayoutNodeFactory factory = NodeOps.Constructor;
                    ComposableLambda content = LayoutKt.modifierMaterializerOf(modifier);
                    if (!(composer.applier instanceof Applier)) {
                        ComposeErrors.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(composer, NodeOps.SetMeasurePolicy, policy);
                    ComposeUtils.set(composer, NodeOps.SetResolvedCompositionLocals, locals);
                    NodeSetter setHash = NodeOps.SetCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(groupHash))) {
                        ComposeOutlines.setCompositeKeyHash(groupHash, composer, groupHash, setHash);
                    }
                    ComposeOutlines.materialize(0, content, new SkippableUpdater(composer), composer, 2058660585);
                    composer.startReplaceGroup(1929528111);
                    RepoViewModel repoViewModel = (RepoViewModel) this.model;
                    if (((Boolean) repoViewModel.isLoading.getValue()).booleanValue()) {
                        ModuleLists.loading(null, composer, 0, 1);
                    }
                    composer.endReplaceableGroup(false);
                    composer.startReplaceGroup(1929530863);
                    if (((List) this.modules.getValue()).isEmpty() && !((Boolean) repoViewModel.isLoading.getValue()).booleanValue()) {
                        ModuleLists.emptyNotice(R.drawable.cloud, ((Boolean) repoViewModel.isSearch.getValue()).booleanValue() ? R.string.search_empty : R.string.repository_empty, null, null, composer, 0, 12);
                    }
                    composer.endReplaceableGroup(false);
                    // repositoryList receives only the current modules, navigator and contentSlot.
                    ModuleLists.repositoryList((List) this.modules.getValue(), this.navigator, (Function3) this.contentSlot, composer, 520);
                    ComposeOutlines.endNodeGroups(composer, false, true, false, false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
