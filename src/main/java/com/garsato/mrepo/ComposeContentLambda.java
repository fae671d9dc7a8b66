/*
 * Renders one of several app screens or widgets as a composable body, chosen by kind, with all
 * data read from the single captured object. Each branch first tests the change flags and the
 * composer's skipping state. It then either skips to the group end or emits its UI. Kinds 1 and 4
 * collect stored preferences as state and, once a value exists, provide it through
 * LocalUserPreferences to nested content. Kind 1 nests a kind 0 instance of this class to apply
 * the theme. Kinds 3 and 8 build their layout node by hand through paired group calls. invoke
 * returns Unit on every path.
 */
package com.garsato.mrepo;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import com.garsato.mrepo.model.json.License;
import com.garsato.mrepo.model.online.OnlineModule;
import com.garsato.mrepo.ui.activity.InstallActivity;
import com.garsato.mrepo.ui.activity.MainActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body picked by kind. The captured value depends on kind: 0 a UserPreferences, 1 an
 * InstallActivity, 2 a ScreenState, 3 a License, 4 a MainActivity, 5 a TitledItem, 6 a RepoEntry,
 * 7 a ScrollBehavior, 8 a Function2 and 9 an OnlineModule. Any other kind takes a NavController. A
 * mismatch throws ClassCastException.
 */
public final class ComposeContentLambda implements Function2 {
    /**
     * Selects the switch branch in invoke. It is fixed at construction, so one instance always
     * renders the same body.
     */
    public final int kind;
    /**
     * The only input to the chosen body. invoke casts it without checking, so its runtime type
     * must match kind.
     */
    public final Object captured;

    public ComposeContentLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Casts the first argument to Composer and unboxes the second as a Number of change flags.
     * Rendering and skipping both end in Unit.
     */
    @Override
    public final Object invoke(Object composerValue, Object changed) {
        State preferencesState;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerValue;
                // Skip test used by every kind: with changed 2, 2 & 11 is 2, so the body is
                // skipped if the composer is skipping. With changed 0 or 3, the masked value is 0
                // or 3, so the body always composes.
                if ((((Number) changed).intValue() & 11) != 2 || !composer.getSkipping()) {
                    UserPreferences preferences = (UserPreferences) this.captured;
                    // The dark-theme choice is resolved during composition through the composer.
                    // Together with the captured theme color, it configures appTheme around the
                    // install content.
                    boolean darkTheme = preferences.isDarkTheme(composer);
                    ComposableLambda composableLambda = InstallComposables.content;
                    Theme.appTheme(preferences.themeColor, darkTheme, composableLambda, composer, 384, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) composerValue;
                if ((((Number) changed).intValue() & 11) != 2 || !composer2.getSkipping()) {
                    UserPreferencesRepository userPreferencesRepository = ((InstallActivity) this.captured).userPreferencesRepository;
                    // The repository must be assigned before this content composes. Otherwise
                    // throwUninitializedPropertyAccessException is called with the property name.
                    if (userPreferencesRepository == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("userPreferencesRepository");
                        throw null;
                    }
                    preferencesState = FlowStates.collectAsState(userPreferencesRepository.getData(), null, composer2);
                    // While the collected state holds null, nothing is emitted and control reaches
                    // the trailing break. The provider is only set up on a composition where the
                    // state already has preferences.
                    if (preferencesState.getValue() != null) {
                        UserPreferences preferences = (UserPreferences) preferencesState.getValue();
                        if (preferences == null) {
                            throw new IllegalStateException("Required value was null.".toString());
                        }
                        // The same UserPreferences is provided to the subtree and captured by the
                        // kind 0 content, so the theme and the local always agree.
                        CompositionLocalKt.compositionLocalProvider(UserPreferencesKt.LocalUserPreferences.provides(preferences), SwitchItem.composableLambda(-926175835, new ComposeContentLambda(0, preferences), composer2), composer2, 56);
                        break;
                    }
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
                // Reached only when the preferences state is still null.
                break;
            case 2:
                Composer composer3 = (Composer) composerValue;
                if ((((Number) changed).intValue() & 11) != 2 || !composer3.getSkipping()) {
                    // The whole body is delegated to Screens.show with the captured ScreenState.
                    Screens.show((ScreenState) this.captured, null, null, composer3, 6, 6);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            case 3:
                Composer composer4 = (Composer) composerValue;
                if ((((Number) changed).intValue() & 11) != 2 || !composer4.getSkipping()) {
                    // Column filling the full width inside 16 of padding, with 10 between
                    // children. It shows the license name in bodyLarge and medium weight, then
                    // optional references, then optional badges.
                    Modifier columnModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.PaddingKt.padding(ModifierCompanion.instance, 16), 1.0f);
                    SpacedArrangement arrangement = Arrangements.spacedBy(10);
                    // Opens the column's groups. The layout node is then created on first
                    // insertion or reused on recomposition.
                    composer4.startReplaceableGroup(-483455358);
                    MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(arrangement, Alignments.start, composer4);
                    composer4.startReplaceableGroup(-1323940314);
                    int keyHash = composer4.compoundKeyHash;
                    PersistentCompositionLocalMap localMap = composer4.currentCompositionLocalScope();
                    ComposeUiNode.Companion.getClass();
                    LayoutNodeFactory nodeFactory = NodeOps.Constructor;
                    ComposableLambda columnContent = LayoutKt.modifierMaterializerOf(columnModifier);
                    // The node is only created or reused after confirming that the composer's
                    // applier is an Applier. Otherwise invalidApplier is called.
                    if (!(composer4.applier instanceof Applier)) {
                        ComposeErrors.invalidApplier();
                        throw null;
                    }
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(nodeFactory);
                    } else {
                        composer4.useNode();
                    }
                    // Measure policy and resolved composition locals are pushed to the node on
                    // each pass, before the content is materialized.
                    ComposeUtils.set(composer4, NodeOps.SetMeasurePolicy, columnPolicy);
                    ComposeUtils.set(composer4, NodeOps.SetResolvedCompositionLocals, localMap);
                    NodeSetter keyHashSetter = NodeOps.SetCompositeKeyHash;
                    // The key hash is written on insertion, or when the remembered value differs
                    // from the current hash. A recomposition with an unchanged hash skips the
                    // write.
                    if (composer4.inserting || !Intrinsics.areEqual(composer4.rememberedValue(), keyHash)) {
                        ComposeOutlines.setCompositeKeyHash(keyHash, composer4, keyHash, keyHashSetter);
                    }
                    // Materializes the modifier-derived content after the node is configured and
                    // before the children below are emitted.
                    ComposeOutlines.materialize(0, columnContent, new SkippableUpdater(composer4), composer4, 2058660585);
                    License license = (License) this.captured;
                    String name = license.name;
                    CompositionLocal typographyLocal = TypographyKt.LocalTypography;
                    TextStyle textStyle = ((Typography) composer4.consume(typographyLocal)).bodyLarge;
                    TextKt.Text(name, null, 0L, 0L, null, FontWeights.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer4, 196608, 0, 65502);
                    // Each optional section sits in its own replace group, so its start and end
                    // calls stay paired whether or not it emits anything.
                    composer4.startReplaceGroup(819692116);
                    // References appear only when the list is non-empty. Each one goes through
                    // ReferenceLine and they are joined with newlines, so two references give two
                    // lines in bodyMedium.
                    if (!license.references.isEmpty()) {
                        Function1 transform = new ReferenceLine();
                        TextBlocks.paragraph(CollectionUtils.joinToString(license.references, "\n", null, null, transform, 30), null, ((Typography) composer4.consume(typographyLocal)).bodyMedium, 0L, composer4, 0, 10);
                    }
                    composer4.endReplaceableGroup(false);
                    composer4.startReplaceGroup(819702073);
                    // Badges appear if either flag is true. A license with both flags false shows
                    // only its name and any references.
                    if (license.libre || license.approved) {
                        LicenseBadges.badges(license, composer4, 8);
                    }
                    // These end calls mirror the start calls above. Adding or removing a start
                    // call needs a matching change here, or the composer's groups are left
                    // unbalanced.
                    ComposeOutlines.endNodeGroups(composer4, false, false, true, false);
                    composer4.endReplaceableGroup(false);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            case 4:
                Composer composer5 = (Composer) composerValue;
                if ((((Number) changed).intValue() & 11) != 2 || !composer5.getSkipping()) {
                    MainActivity mainActivity = (MainActivity) this.captured;
                    UserPreferencesRepository userPreferencesRepository = mainActivity.userPreferencesRepository;
                    if (userPreferencesRepository == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("userPreferencesRepository");
                        throw null;
                    }
                    preferencesState = FlowStates.collectAsState(userPreferencesRepository.getData(), null, composer5);
                    if (preferencesState.getValue() != null) {
                        // Loading is cleared as soon as preferences exist, before the effect and
                        // provider are set up. While preferences are null, isLoading keeps
                        // whatever value it already had.
                        mainActivity.isLoading.setValue(Boolean.FALSE);
                        UserPreferences preferences = (UserPreferences) preferencesState.getValue();
                        if (preferences == null) {
                            throw new IllegalStateException("Required value was null.".toString());
                        }
                        // The effect is started with the same preferences and activity that the
                        // provided subtree receives. The current state value is passed as the last
                        // argument.
                        SwitchItem.launchedEffect(composer5, new PreferencesEffect(preferences, mainActivity, null), preferencesState.getValue());
                        // Same pattern as kind 1, except the nested body is PreferencesContent
                        // with the activity rather than a themed install screen.
                        CompositionLocalKt.compositionLocalProvider(UserPreferencesKt.LocalUserPreferences.provides(preferences), SwitchItem.composableLambda(1455127055, new PreferencesContent(preferences, mainActivity, 1), composer5), composer5, 56);
                        break;
                    }
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
                // Reached only while no preferences have been collected.
                break;
            case 5:
                Composer composer6 = (Composer) composerValue;
                // Same skip test as the other kinds with the branches swapped: the body is skipped
                // only when the masked flags equal 2 and the composer is skipping.
                if ((((Number) changed).intValue() & 11) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                    break;
                } else {
                    // The string resource titleRes is resolved during composition and drawn in the
                    // labelLarge style.
                    String title = ComposeUtils.string(((TitledItem) this.captured).titleRes, composer6);
                    TextKt.Text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer6.consume(TypographyKt.LocalTypography)).labelLarge, composer6, 0, 0, 65534);
                    break;
                }
            case 6:
                Composer composer7 = (Composer) composerValue;
                if ((((Number) changed).intValue() & 11) != 2 || !composer7.getSkipping()) {
                    // The repository entry's name fills the format argument of
                    // repo_delete_dialog_desc.
                    String description = ComposeUtils.formattedString(R.string.repo_delete_dialog_desc, new Object[]{((RepoEntry) this.captured).name}, composer7);
                    TextKt.Text(description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                    break;
                } else {
                    composer7.skipToGroupEnd();
                    break;
                }
            case 7:
                Composer composer8 = (Composer) composerValue;
                if ((((Number) changed).intValue() & 11) != 2 || !composer8.getSkipping()) {
                    // The captured scroll behavior is handed straight to MathUtils.topBar.
                    MathUtils.topBar((TopAppBarScrollBehavior) this.captured, composer8, 0);
                    break;
                } else {
                    composer8.skipToGroupEnd();
                    break;
                }
            case 8:
                Composer composer9 = (Composer) composerValue;
                if ((((Number) changed).intValue() & 11) != 2 || !composer9.getSkipping()) {
                    // Box with content padding and RepoHelper.ALIGN_VERTICAL_CENTER alignment,
                    // placing children at top-start. The captured Function2 becomes its only child
                    // and is invoked with change flags 0.
                    Modifier paddedModifier = androidx.compose.foundation.layout.PaddingKt.padding(ModifierCompanion.instance, Dimens.contentPadding);
                    AlignmentVertical alignmentVertical = RepoHelper.ALIGN_VERTICAL_CENTER;
                    Modifier alignedModifier = paddedModifier.then(new HorizontalAlignElement(alignmentVertical));
                    composer9.startReplaceableGroup(733328855);
                    MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(RepoHelper.ALIGN_TOP_START, false, composer9);
                    composer9.startReplaceableGroup(-1323940314);
                    int boxKeyHash = composer9.compoundKeyHash;
                    PersistentCompositionLocalMap boxLocalMap = composer9.currentCompositionLocalScope();
                    ComposeUiNode.Companion.getClass();
                    LayoutNodeFactory boxNodeFactory = NodeOps.Constructor;
                    ComposableLambda boxContent = LayoutKt.modifierMaterializerOf(alignedModifier);
                    if (!(composer9.applier instanceof Applier)) {
                        ComposeErrors.invalidApplier();
                        throw null;
                    }
                    composer9.startReusableNode();
                    if (composer9.inserting) {
                        composer9.createNode(boxNodeFactory);
                    } else {
                        composer9.useNode();
                    }
                    ComposeUtils.set(composer9, NodeOps.SetMeasurePolicy, boxPolicy);
                    ComposeUtils.set(composer9, NodeOps.SetResolvedCompositionLocals, boxLocalMap);
                    NodeSetter boxKeyHashSetter = NodeOps.SetCompositeKeyHash;
                    // Same key-hash rule as the column in kind 3: the hash is written only on
                    // insertion or when the remembered value differs.
                    if (composer9.inserting || !Intrinsics.areEqual(composer9.rememberedValue(), boxKeyHash)) {
                        ComposeOutlines.setCompositeKeyHash(boxKeyHash, composer9, boxKeyHash, boxKeyHashSetter);
                    }
                    ComposeOutlines.materialize(0, boxContent, new SkippableUpdater(composer9), composer9, 2058660585);
                    ((Function2) this.captured).invoke(composer9, 0);
                    // These four end calls close the groups and node opened above, innermost
                    // first. Their count must track the start calls.
                    composer9.endReplaceableGroup(false);
                    composer9.endReplaceableGroup(true);
                    composer9.endReplaceableGroup(false);
                    composer9.endReplaceableGroup(false);
                    break;
                } else {
                    composer9.skipToGroupEnd();
                    break;
                }
            case 9:
                Composer composer10 = (Composer) composerValue;
                if ((((Number) changed).intValue() & 11) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                    break;
                } else {
                    OnlineModule onlineModule = (OnlineModule) this.captured;
                    String moduleName = onlineModule.name;
                    // The module name is drawn in the titleLarge style. The other literal
                    // arguments are passed to Text as given.
                    TextKt.Text(moduleName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, ((Typography) composer10.consume(TypographyKt.LocalTypography)).titleLarge, composer10, 0, 3120, 55294);
                    break;
                }
            default:
                Composer composer11 = (Composer) composerValue;
                if ((((Number) changed).intValue() & 11) != 2 || !composer11.getSkipping()) {
                    // Icon button showing IconContents.back. Its click runs NavigateAction on the
                    // captured NavController with the value 5.
                    ComposableContent.iconButton(new NavigateAction((NavController) this.captured, 5), null, false, null, null, IconContents.back, composer11, 196608, 30);
                    break;
                } else {
                    composer11.skipToGroupEnd();
                    break;
                }
        }
        // Every path, including skipped and null-preference ones, ends here with Unit.
        return Unit.INSTANCE;
    }
}
