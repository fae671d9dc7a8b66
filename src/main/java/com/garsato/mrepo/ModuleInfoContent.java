/*
 * Composes one module entry, as a lambda taking a composer and a change mask. It emits a
 * full-width box, a column and a padded row, then a weighted info column with the name, version
 * and author, and an optional last-updated date. After that come optional extra content, the
 * description, then an indeterminate bar, a divider or a determinate bar, and an action row with
 * the caller's leading content. An optional footer is given the box scope. Every layout node
 * follows the same open, create-or-reuse, configure and materialize sequence, and each start call
 * must be balanced by its end call in this order.
 */
package com.garsato.mrepo;

import java.time.LocalDate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ModuleInfoContent implements Function2 {
    /**
     * Optional; when non-null it is invoked last, with the box scope.
     */
    public final Function3 footer;
    /**
     * Applied to the info column and the description, not to the bars or the action row.
     */
    public final float alpha;
    public final LocalModule module;
    /**
     * Applied to the name, version, date and description texts.
     */
    public final TextDecoration decoration;
    /**
     * When true, an indeterminate bar is shown and progress is ignored.
     */
    public final boolean indeterminate;
    /**
     * Read only when indeterminate is false: 0 shows a divider, and any other value shows a
     * determinate bar reading it.
     */
    public final float progress;
    /**
     * Optional content composed after the info texts; when null, its group emits nothing.
     */
    public final Function2 extraContent;
    /**
     * Required: it is invoked in the action row without a null check.
     */
    public final Function3 leading;

    public ModuleInfoContent(Function3 footer, float alpha, LocalModule module, TextDecoration decoration,
            boolean indeterminate, float progress, Function2 extraContent, Function3 leading) {
        this.footer = footer;
        this.alpha = alpha;
        this.module = module;
        this.decoration = decoration;
        this.indeterminate = indeterminate;
        this.progress = progress;
        this.extraContent = extraContent;
        this.leading = leading;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the change mask masked with 11 equals 2 and the composer is skipping, the whole
        // body is skipped and the previous output stays.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Preferences come from a composition local; only showUpdatedTime is read, to gate the
            // date line.
            ModulesMenu menu = ((UserPreferences) composer.consume(UserPreferencesKt.LocalUserPreferences)).modulesMenu;
            ModifierCompanion modifier = ModifierCompanion.instance;
            Modifier boxModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            AlignmentOffset topStart = RepoHelper.ALIGN_TOP_START;
            // Node sequence, repeated for each box, column and row below: open the groups and
            // build the measure policy. Capture the key hash and locals before the node is opened,
            // then create the node on first insertion or reuse the existing one.
            composer.startGroup(733328855);
            MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(topStart, false, composer);
            composer.startGroup(-1323940314);
            int compoundKeyHash = composer.compoundKeyHash;
            PersistentCompositionLocalMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
            ComposeUiNode.Companion.getClass();
            LayoutNodeFactory constructor = NodeOps.Constructor;
            ComposableLambda boxContent = LayoutKt.modifierMaterializerOf(boxModifier);
            // The applier check is done once and reused for every node here; if it fails,
            // composition stops before any node is created.
            boolean z = composer.applier instanceof Applier;
            if (!z) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                // useNode takes the node already stored at this position, so the emission order
                // must be the same on every recomposition.
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.SetMeasurePolicy;
            ComposeUtils.set(composer, setMeasurePolicy, boxPolicy);
            NodeSetter setResolvedCompositionLocals = NodeOps.SetResolvedCompositionLocals;
            ComposeUtils.set(composer, setResolvedCompositionLocals, currentCompositionLocalScope);
            NodeSetter setCompositeKeyHash = NodeOps.SetCompositeKeyHash;
            // The key hash is written only on insertion or when the remembered value differs, so
            // unchanged recompositions skip the setter.
            if (composer.inserting || !ValueChecks.isEqual(composer.rememberedValue(), compoundKeyHash)) {
                ComposeOutlines.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
            }
            // Applies the box's modifier to the node configured above, through a SkippableUpdater
            // on the same composer.
            ComposeOutlines.materialize(0, boxContent, new SkippableUpdater(composer), composer, 2058660585);
            // Kept for the footer, which is invoked with this scope at the end.
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            Modifier columnModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            // Column node: same sequence, with top arrangement and start alignment.
            composer.startGroup(-483455358);
            Arrangement topArrangement = Arrangements.top;
            AlignmentHorizontal start = Alignments.start;
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(topArrangement, start, composer);
            composer.startGroup(-1323940314);
            int compoundKeyHash2 = composer.compoundKeyHash;
            PersistentCompositionLocalMap currentCompositionLocalScope2 = composer.currentCompositionLocalScope();
            ComposableLambda columnContent = LayoutKt.modifierMaterializerOf(columnModifier);
            if (!z) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(composer, setMeasurePolicy, columnPolicy);
            ComposeUtils.set(composer, setResolvedCompositionLocals, currentCompositionLocalScope2);
            if (composer.inserting || !ValueChecks.isEqual(composer.rememberedValue(), compoundKeyHash2)) {
                ComposeOutlines.setCompositeKeyHash(compoundKeyHash2, composer, compoundKeyHash2, setCompositeKeyHash);
            }
            ComposeOutlines.materialize(0, columnContent, new SkippableUpdater(composer), composer, 2058660585);
            // 16 is the all-around padding of the first row and the horizontal padding of the
            // description and the action row.
            float horizontalPadding = 16;
            Modifier rowModifier = androidx.compose.foundation.layout.PaddingKt.padding(modifier, horizontalPadding);
            VerticalAlignment top = Alignments.top;
            // Padded row node with start arrangement and top alignment.
            composer.startGroup(693286680);
            Arrangement startArrangement = Arrangements.start;
            MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(startArrangement, top, composer);
            composer.startGroup(-1323940314);
            int compoundKeyHash3 = composer.compoundKeyHash;
            PersistentCompositionLocalMap currentCompositionLocalScope3 = composer.currentCompositionLocalScope();
            ComposableLambda rowContent = LayoutKt.modifierMaterializerOf(rowModifier);
            if (!z) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(composer, setMeasurePolicy, rowPolicy);
            ComposeUtils.set(composer, setResolvedCompositionLocals, currentCompositionLocalScope3);
            if (composer.inserting || !ValueChecks.isEqual(composer.rememberedValue(), compoundKeyHash3)) {
                ComposeOutlines.setCompositeKeyHash(compoundKeyHash3, composer, compoundKeyHash3, setCompositeKeyHash);
            }
            ComposeOutlines.materialize(0, rowContent, new SkippableUpdater(composer), composer, 2058660585);
            // The row scope lets children take weight; it is reused for the spacer and the leading
            // content in the action row.
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            float alpha = this.alpha;
            // Weight with fill true makes the info column take the row's remaining width, and the
            // alpha fades the whole column.
            Modifier infoModifier = rowScope.weight(DrawModifiers.alpha(modifier, alpha), true);
            // 2 is both the info column's spacing and the height of either progress bar.
            float spacing = 2;
            SpacedArrangement spacedBy = Arrangements.spacedBy(spacing);
            composer.startGroup(-483455358);
            MeasurePolicy infoPolicy = ColumnLayout.columnMeasurePolicy(spacedBy, start, composer);
            composer.startGroup(-1323940314);
            int compoundKeyHash4 = composer.compoundKeyHash;
            PersistentCompositionLocalMap currentCompositionLocalScope4 = composer.currentCompositionLocalScope();
            ComposableLambda infoContent = LayoutKt.modifierMaterializerOf(infoModifier);
            if (!z) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(composer, setMeasurePolicy, infoPolicy);
            ComposeUtils.set(composer, setResolvedCompositionLocals, currentCompositionLocalScope4);
            if (composer.inserting || !ValueChecks.isEqual(composer.rememberedValue(), compoundKeyHash4)) {
                ComposeOutlines.setCompositeKeyHash(compoundKeyHash4, composer, compoundKeyHash4, setCompositeKeyHash);
            }
            ComposeOutlines.materialize(0, infoContent, new SkippableUpdater(composer), composer, 2058660585);
            Object[] versionArgs = new Object[2];
            LocalModule moduleState = this.module;
            String name = moduleState.name;
            // A copy of titleSmall with an emphasized font weight, used for the name.
            TextStyle nameStyle = TextStyle.copy(Themes.typography(composer).titleSmall, 0L, 0L, FontWeight.emphasized, null, 0L, 0L, null, null, 16777211);
            TextDecoration decoration = this.decoration;
            TextKt.Text(name, null, 0L, 0L, null, null, null, 0L, decoration, null, 0L, 2, false, 2, 0, null, nameStyle, composer, 0, 3120, 55038);
            String version = moduleState.version;
            // The version string is built from versionCode and version, then joined with the
            // author by the module_version_author format.
            versionArgs[0] = VersionUtils.formatVersion(moduleState.versionCode, version);
            versionArgs[1] = moduleState.author;
            String versionAuthor = ComposeUtils.formattedString(R.string.module_version_author, versionArgs, composer);
            TextStyle bodySmall = Themes.typography(composer).bodySmall;
            // The version and author line uses bodySmall in onSurfaceVariant.
            TextKt.Text(versionAuthor, null, Themes.colorScheme(composer).onSurfaceVariant, 0L, null, null, null, 0L, decoration, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 0, 0,
                    65274);
            // This replaceable group wraps the optional date, so the group structure stays the
            // same whether or not the date is emitted.
            composer.startReplaceableGroup(-2011682904);
            long lastUpdated = moduleState.lastUpdated;
            // A lastUpdated of 0 means no date. Otherwise the millisecond value becomes an
            // Instant, then a local date in the current time zone, then a DateValue string for
            // module_update_at.
            if (lastUpdated != 0L && menu.showUpdatedTime) {
                int instantMarker = Instant.classMarker;
                Object[] dateArgs = new Object[1];
                Instant instant = ComposableContent.instantFromMillis(lastUpdated);
                int timeZoneMarker = TimeZone.classMarker;
                LocalDate date = DateTimeKt.toLocalDateTime(instant, Layouts.currentTimeZone()).value.toLocalDate();
                dateArgs[0] = new DateValue(date).toString();
                String updatedAt = ComposeUtils.formattedString(R.string.module_update_at, dateArgs, composer);
                TextStyle updatedStyle = Themes.typography(composer).bodySmall;
                // The date line uses bodySmall in the outline color.
                TextKt.Text(updatedAt, null, Themes.colorScheme(composer).outline, 0L, null, null, null, 0L, decoration, null, 0L, 0, false, 0, 0, null, updatedStyle, composer, 0,
                        0, 65274);
            }
            ComposeOutlines.endNodeGroups(composer, false, false, true, false);
            composer.endReplaceableGroup(false);
            // Same group pattern for the caller's extra content, which receives the composer and a
            // change mask of 0.
            composer.startReplaceableGroup(134684757);
            Function2 extraContent = this.extraContent;
            if (extraContent != null) {
                extraContent.invoke(composer, 0);
            }
            ComposeOutlines.endNodeGroups(composer, false, false, true, false);
            composer.endReplaceableGroup(false);
            // The description uses the same alpha plus 16 horizontal padding.
            Modifier descriptionModifier = androidx.compose.foundation.layout.PaddingKt.padding(DrawModifiers.alpha(modifier, alpha), horizontalPadding, 0.0F, 2);
            TextStyle descriptionStyle = Themes.typography(composer).bodySmall;
            long descriptionColor = Themes.colorScheme(composer).outline;
            TextKt.Text(moduleState.description, descriptionModifier, descriptionColor, 0L, null, null, null, 0L, decoration, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65272);
            // Each branch opens its own replaceable group with a distinct key, so switching
            // between indeterminate bar, divider and determinate bar replaces the previous
            // branch's slots.
            if (indeterminate) {
                composer.startReplaceableGroup(-1245058602);
                // Top padding 8, then height 2 and full width for the bar.
                ProgressIndicators.indeterminateLinear(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.SizeKt.height(androidx.compose.foundation.layout.PaddingKt.padding(modifier,
                        0.0F, 8, 0.0F, 0.0F, 13), spacing), 1.0F), 0L, 0L, 1, composer, 6, 6);
                composer.endReplaceableGroup(false);
            } else {
                float progress = this.progress;
                if (progress == 0.0F) {
                    composer.startReplaceableGroup(-1244452211);
                    long dividerColor = Themes.colorScheme(composer).surfaceVariant;
                    // The divider is 1.5 thick in surfaceVariant, with the same top padding of 8.
                    UiKit.divider(androidx.compose.foundation.layout.PaddingKt.padding(modifier, 0.0F, 8, 0.0F, 0.0F, 13), (float) 1.5, dividerColor, composer, 54,
                            0);
                    composer.endReplaceableGroup(false);
                } else {
                    composer.startReplaceableGroup(-1244770519);
                    Modifier progressModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.SizeKt.height(androidx.compose.foundation.layout.PaddingKt.padding(modifier,
                            0.0F, 8, 0.0F, 0.0F, 13), spacing), 1.0F);
                    // Remembers a provider that returns progress. Going from 0.4 to 0.4 again
                    // reuses it; going from 0.4 to 0.7 stores a new one that returns 0.7.
                    composer.startReplaceableGroup(791131610);
                    boolean changed = composer.changed(progress);
                    Object rememberedValue = composer.rememberedValue();
                    // ComposerCompanion.Empty marks a slot never written, so the first composition
                    // always stores a provider.
                    if (changed || rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = (Function0) () -> Float.valueOf(progress);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 progressProvider = (Function0) rememberedValue;
                    composer.endReplaceableGroup(false);
                    ProgressIndicators.linear(progressProvider, progressModifier, 0L, 0L, 1, composer, 48, 12);
                    composer.endReplaceableGroup(false);
                }
            }
            // Action row: full width with 16 horizontal and 8 vertical padding, built with the
            // same node sequence.
            Modifier actionsModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.PaddingKt.padding(modifier, horizontalPadding, 8), 1.0F);
            composer.startGroup(693286680);
            MeasurePolicy actionsPolicy = RowLayout.rowMeasurePolicy(startArrangement, top, composer);
            composer.startGroup(-1323940314);
            int compoundKeyHash5 = composer.compoundKeyHash;
            PersistentCompositionLocalMap currentCompositionLocalScope5 = composer.currentCompositionLocalScope();
            ComposableLambda actionsContent = LayoutKt.modifierMaterializerOf(actionsModifier);
            if (!z) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(composer, setMeasurePolicy, actionsPolicy);
            ComposeUtils.set(composer, setResolvedCompositionLocals, currentCompositionLocalScope5);
            if (composer.inserting || !ValueChecks.isEqual(composer.rememberedValue(), compoundKeyHash5)) {
                ComposeOutlines.setCompositeKeyHash(compoundKeyHash5, composer, compoundKeyHash5, setCompositeKeyHash);
            }
            ComposeOutlines.materialize(0, actionsContent, new SkippableUpdater(composer), composer, 2058660585);
            // The weighted spacer takes the free width, so the leading content lands at the row's
            // end.
            Layouts.Spacer(composer, rowScope.weight(modifier, true));
            this.leading.invoke(rowScope, composer, 6);
            ComposeOutlines.endNodeGroups(composer, false, true, false, false);
            ComposeOutlines.endNodeGroups(composer, false, true, false, false);
            // The footer has its own replaceable group and is composed only when non-null, with
            // the box scope.
            composer.startReplaceableGroup(-322696037);
            if (footer != null) {
                footer.invoke(boxScope, composer, 6);
            }
            ComposeOutlines.endNodeGroups(composer, false, false, true, false);
            composer.endReplaceableGroup(false);
        }
        return Unit.INSTANCE;
    }
}
