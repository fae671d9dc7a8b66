package com.garsato.mrepo;

public abstract class ShapeDefaults {
    /**
     * Shared policy of the default column (top arrangement, start alignment), so that common case
     * allocates nothing per composition.
     */
    public static final ShapeImpl defaultProvider =
        new ShapeImpl(2, null, Arrangements.top, 0, new AlignmentHolder(Alignments.start));

    public static final MeasurePolicy rememberProvider(
        Arrangement cornerSize, AlignmentHorizontal alignment, Composer composer) {
        composer.startReplaceableGroup(1089876336);
        MeasurePolicy shapeProvider;
        // The default combination returns the shared instance and opens no inner group, so the
        // remembered slot is only used for other columns.
        if (Intrinsics.areEqual(cornerSize, Arrangements.top) && Intrinsics.areEqual(alignment, Alignments.start)) {
            shapeProvider = defaultProvider;
        } else {
            composer.startReplaceableGroup(511388516);
            // The non-short-circuit OR calls changed() on both arguments, so the composer records
            // both of them on every pass.
            boolean cornerChanged = composer.changed(cornerSize) | composer.changed(alignment);
            Object value = composer.rememberedValue();
            // The provider is rebuilt when either input changed or no value has been remembered
            // yet.
            if (cornerChanged || value == ComposerCompanion.Empty) {
                float size = cornerSize.spacing;
                value = new ShapeImpl(2, null, cornerSize, size, new AlignmentHolder(alignment));
                composer.updateRememberedValue(value);
            }
            composer.endReplaceableGroup(false);
            shapeProvider = (MeasurePolicy) value;
        }
        // Closes the outer group on both branches so the group starts and ends stay balanced.
        composer.endReplaceableGroup(false);
        return shapeProvider;
    }
}
