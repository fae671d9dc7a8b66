package com.garsato.mrepo;

public final class LabeledTextContent implements jt {
    public final int labelResId;
    public final String label;

    public LabeledTextContent(int labelResId, String label) {
        this.labelResId = labelResId;
        this.label = label;
    }

    @Override
    public final Object l(Object arg1, Object arg2) {
        og composer = (og) arg1;
        // The low mask checks whether this group may skip: when the changed bits equal 2 and the
        // composer allows skipping, nothing is emitted.
        if ((((Number) arg2).intValue() & 0xb) != 2 || !composer.A()) {
            LG modifier = LG.b;
            float padding = 16;
            OG paddedModifier = androidx.compose.foundation.layout.a.i(
                modifier, 18, padding
            );
            B7 alignment = F7.a;
            M8 arrangement = ua.x;
            // The start-group keys and the matching end call below must stay paired; removing
            // either one corrupts the composer's group stack.
            composer.W(693286680);
            BF rowMeasurePolicy = TV.a(alignment, arrangement, composer);
            composer.W(-1323940314);
            int currentCompositeKeyHash = composer.P;
            GP currentLocals = composer.n();
            fg.c.getClass();
            xg factoryFn = eg.b;
            Ye wrappedContent = ie0.G(paddedModifier);
            // Nodes can be emitted only into the expected applier type; any other applier fails
            // before emission.
            if (!(composer.a instanceof u7)) {
                Zj.C();
                throw null;
            }
            composer.Z();
            // While inserting, a new node is created from the factory; otherwise the existing node
            // is reused.
            if (composer.O) {
                composer.m(factoryFn);
            } else {
                composer.i0();
            }
            NR.k(composer, eg.e, rowMeasurePolicy);
            NR.k(composer, eg.d, currentLocals);
            dg restoreBlock = eg.f;
            // The composite key hash is written only on insert or when it changed, which avoids
            // redundant updates on recomposition.
            if (composer.O || !Ey.n(composer.K(), currentCompositeKeyHash)) {
                V5.t(
                    currentCompositeKeyHash, composer, currentCompositeKeyHash, restoreBlock
                );
            }
            V5.s(
                0, wrappedContent, new w10(composer), composer, 2058660585
            );

            OG iconModifier = androidx.compose.foundation.layout.d.l(
                modifier, 20
            );
            // The icon is drawn at 20 dp, then a 16 dp spacer separates it from the label.
            Aw.b(bF.E(labelResId, composer, 0), null, iconModifier, 0L, composer, 440, 8);
            OS.b(
                composer, androidx.compose.foundation.layout.d.o(modifier, padding)
            );
            P70 labelType = ((K90) composer.l(L90.a)).m;
            String labelText = label;
            og labelComposer = composer;
            A70.b(
                labelText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                labelType, labelComposer, 0, 0, 65534
            );
            V5.w(composer, false, true, false, false);
        } else {
            composer.P();
        }
        return Unit.INSTANCE;
    }
}
