package com.garsato.mrepo;

import java.util.List;

/**
 * Kind 0 draws the modules screen and requires a ModulesViewModel. Any other kind draws the
 * repository screen and requires a RepoViewModel. The cast fails if model has the other type.
 */
public final class ScaffoldContentLambda implements kt {
    public final int kind;
    public final Dc0 model;
    public final ZB navigator;
    public final Object contentSlot;
    public final y30 modules;

    public ScaffoldContentLambda(Dc0 model, ZB navigator, Object contentSlot, ZI modules, int kind) {
        this.kind = kind;
        this.model = model;
        this.navigator = navigator;
        this.contentSlot = contentSlot;
        this.modules = modules;
    }

    @Override
    public final Object k(Object padding, Object composerValue, Object changed) {
        IN innerPadding = (IN) padding;
        og composer = (og) composerValue;
        int flags = ((Number) changed).intValue();
        switch (this.kind) {
            case 0: {
                Ey.v("innerPadding", innerPadding);
                // Low bits 1–3 carry the padding's change state. When unset, the composer is
                // asked: 4 if it changed, 2 if not.
                if ((flags & 14) == 0) {
                    flags |= composer.g(innerPadding) ? 4 : 2;
                }
                // If the padding is reported unchanged and composer.A() permits it, the whole body
                // is skipped.
                if ((flags & 91) == 18 && composer.A()) {
                    composer.P();
                } else {
                    OG modifier = androidx.compose.foundation.layout.a.g(ModifierCompanion.instance, innerPadding);
                    // Every group opened with W or V is closed by a matching r(false) or by V5.w.
                    // They must be added or removed in pairs to keep the composition balanced.
                    composer.W(733328855);
                    BF policy = x9.c(ua.o, false, composer);
                    composer.W(-1323940314);
                    int groupHash = composer.P;
                    GP locals = composer.n();
                    fg.c.getClass();
                    xg factory = eg.b;
                    Ye content = ie0.G(modifier);
                    // Layout nodes are only emitted when the applier is a u7; any other applier
                    // goes to Zj.C().
                    if (!(composer.a instanceof u7)) {
                        Zj.C();
                        throw null;
                    }
                    composer.Z();
                    // While inserting, a new node is built from the factory; otherwise the
                    // existing one is reused.
                    if (composer.O) {
                        composer.m(factory);
                    } else {
                        composer.i0();
                    }
                    NR.k(composer, eg.e, policy);
                    NR.k(composer, eg.d, locals);
                    dg setHash = eg.f;
                    // The hash is written only on insert or when the stored value differs.
                    if (composer.O || !Ey.n(composer.K(), Integer.valueOf(groupHash))) {
                        V5.t(groupHash, composer, groupHash, setHash);
                    }
                    V5.s(0, content, new w10(composer), composer, 2058660585);
                    // The group is opened and closed even when nothing is drawn inside, so the
                    // group structure matches between passes.
                    composer.V(750142465);
                    ModulesViewModel modulesViewModel = (ModulesViewModel) this.model;
                    if (((Boolean) modulesViewModel.isInitialized.getValue()).booleanValue()) {
                        wF.j(null, composer, 0, 1);
                    }
                    composer.r(false);
                    composer.V(750145218);
                    // The empty notice appears only for an empty list while isInitialized is
                    // false. Its text depends on isLoading.
                    if (((List) this.modules.getValue()).isEmpty() && !((Boolean) modulesViewModel.isInitialized.getValue()).booleanValue()) {
                        wF.o(R.drawable.keyframes, ((Boolean) modulesViewModel.isLoading.getValue()).booleanValue() ? R.string.search_empty : R.string.modules_empty, null, null, composer, 0, 12);
                    }
                    composer.r(false);
                    List list = (List) this.modules.getValue();
                    ze holder = ze.a;
                    pM.f(list, this.navigator, ze.c(), new P2(1, modulesViewModel, ModulesViewModel.class, "createModuleOps", "createModuleOps(Ldev/garsato/mrepo/compat/content/LocalModule;)Lcom/garsato/mrepo/viewmodel/ModulesViewModel$ModuleOps;", 0, 13), new KH(modulesViewModel, 0), new KH(modulesViewModel, 1), (kt) this.contentSlot, composer, 8);
                    V5.w(composer, false, true, false, false);
                }
                return Unit.INSTANCE;
            }
            default: {
                Ey.v("innerPadding", innerPadding);
                if ((flags & 14) == 0) {
                    flags |= composer.g(innerPadding) ? 4 : 2;
                }
                if ((flags & 91) == 18 && composer.A()) {
                    composer.P();
                } else {
                    OG modifier = androidx.compose.foundation.layout.a.g(ModifierCompanion.instance, innerPadding);
                    composer.W(733328855);
                    BF policy = x9.c(ua.o, false, composer);
                    composer.W(-1323940314);
                    int groupHash = composer.P;
                    GP locals = composer.n();
                    fg.c.getClass();
                    xg factory = eg.b;
                    Ye content = ie0.G(modifier);
                    if (!(composer.a instanceof u7)) {
                        Zj.C();
                        throw null;
                    }
                    composer.Z();
                    if (composer.O) {
                        composer.m(factory);
                    } else {
                        composer.i0();
                    }
                    NR.k(composer, eg.e, policy);
                    NR.k(composer, eg.d, locals);
                    dg setHash = eg.f;
                    if (composer.O || !Ey.n(composer.K(), Integer.valueOf(groupHash))) {
                        V5.t(groupHash, composer, groupHash, setHash);
                    }
                    V5.s(0, content, new w10(composer), composer, 2058660585);
                    composer.V(1929528111);
                    RepoViewModel repoViewModel = (RepoViewModel) this.model;
                    if (((Boolean) repoViewModel.isLoading.getValue()).booleanValue()) {
                        wF.j(null, composer, 0, 1);
                    }
                    composer.r(false);
                    composer.V(1929530863);
                    // The empty notice appears only for an empty list when not loading. Search
                    // mode picks search_empty over repository_empty.
                    if (((List) this.modules.getValue()).isEmpty() && !((Boolean) repoViewModel.isLoading.getValue()).booleanValue()) {
                        wF.o(R.drawable.cloud, ((Boolean) repoViewModel.isSearch.getValue()).booleanValue() ? R.string.search_empty : R.string.repository_empty, null, null, composer, 0, 12);
                    }
                    composer.r(false);
                    wF.l((List) this.modules.getValue(), this.navigator, (QJ) this.contentSlot, composer, 520);
                    V5.w(composer, false, true, false, false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
