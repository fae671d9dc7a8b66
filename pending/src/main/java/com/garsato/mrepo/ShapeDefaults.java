package com.garsato.mrepo;

public abstract class ShapeDefaults {
    /**
     * Shared provider for zero corners and centered alignment, so that common case allocates
     * nothing per composition.
     */
    public static final ShapeImpl defaultProvider =
        new ShapeImpl(2, null, CornerDefaults.ZERO, 0, new AlignmentHolder(AlignmentDefaults.CENTER));

    public static final ShapeProvider rememberProvider(
        CornerSpec cornerSize, ContentAlignment alignment, SlotComposer composer) {
        composer.startReplaceableGroup(1089876336);
        ShapeProvider shapeProvider;
        // The default combination returns the shared instance and opens no inner group, so the
        // remembered slot is only used for custom shapes.
        if (Equality.areEqual(cornerSize, CornerDefaults.ZERO) && Equality.areEqual(alignment, AlignmentDefaults.CENTER)) {
            shapeProvider = defaultProvider;
        } else {
            composer.startReplaceableGroup(511388516);
            // The non-short-circuit OR calls changed() on both arguments, so the composer records
            // both of them on every pass.
            boolean cornerChanged = composer.changed(cornerSize) | composer.changed(alignment);
            Object value = composer.rememberedValue();
            // The provider is rebuilt when either input changed or no value has been remembered
            // yet.
            if (cornerChanged || value == ComposeEmpty.EMPTY) {
                float size = cornerSize.getSize();
                value = new ShapeImpl(2, null, cornerSize, size, new AlignmentHolder(alignment));
                composer.updateRememberedValue(value);
            }
            composer.endReplaceableGroup(false);
            shapeProvider = (ShapeProvider) value;
        }
        // Closes the outer group on both branches so the group starts and ends stay balanced.
        composer.endReplaceableGroup(false);
        return shapeProvider;
    }
}
