/*
 * Jetpack Compose screens for a searchable top bar, settings rows with and without a switch, and
 * the app's navigation host, plus small helpers that pack floats into longs, build text-unit
 * values, classify bytes and code points, and carry exceptions as values. Every composable follows
 * one protocol. It opens a restart group and builds a dirty bit set from the caller's changed
 * flags and the defaults mask. It skips to the group end when every parameter reports unchanged,
 * and otherwise resolves defaults between startDefaults and endDefaults before emitting children.
 * Finally it stores a restart lambda holding the resolved arguments, so a later recomposition can
 * call it again. throwIfFailure undoes toFailure: it rethrows the exception stored in a
 * FailureResult and ignores any other value.
 */
package com.garsato.mrepo;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds only static members; being abstract, the class cannot be instantiated.
 */
public abstract class PackedValue {
    /**
     * Makes color the content color and provides a combined text style to content. The combined
     * style comes from the text style already in scope and textStyle. The low bits of changed come
     * from the caller; content's change bits are forwarded to the provider.
     */
    public static final void ProvideContentColorAndStyle(long color, TextStyle textStyle, Function2 content, Composer composer, int changed) {
        composer.startRestartGroup(1479790536);
        // Each parameter owns a group of bits recording whether it changed since the last composition.
        int dirty;
        // Slot bits already set by the caller are trusted as they are; only when a slot is empty
        // does the composer compare the value with the last composition, adding 4 for different or
        // 2 for same.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(textStyle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // Lambdas are compared with changedInstance, by identity rather than by equals, so a
            // freshly allocated lambda always counts as changed.
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        // Skipping needs each slot's same bit and a clear low bit. For example, if nothing
        // changed, dirty is 2 | 16 | 128 = 146, and 146 & 0x93 is 146, so the body is skipped. If
        // textStyle changed, dirty is 2 | 32 | 128 = 162, and 162 & 0x93 is 130, so it recomposes.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ProvidedValue[] values = new ProvidedValue[2];
            CompositionLocal localTextStyle = Texts.localTextStyle;
            // Reads the text style currently provided, which ties this group to that local, and
            // combines it with textStyle so the result reflects both.
            TextStyle mergedStyle = TextStyles.merge((TextStyle) composer.consume(localTextStyle), textStyle);
            values[0] = ContentColors.providesColor(color, ContentColors.localContentColor);
            values[1] = localTextStyle.provides(mergedStyle);
            // content sits in the third slot (bits 7 to 9). Shifting right by 3 moves those bits
            // into the second slot (0x70), where the provider expects its content argument.
            CompositionLocals.CompositionLocalProvider(values, content, composer, dirty >> 3 & 0x70);
        }
        // endRestartGroup returns null when nothing read in this group can invalidate it; only a
        // non-null scope needs a block to re-run the call.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The lambda keeps the caller's original changed value rather than dirty, so a restart
            // repeats the comparisons against fresh remembered values.
            scope.block = new ColorStyleRestartLambda(color, textStyle, content, changed, 1);
        }
    }

    /**
     * Shows a top app bar that switches to search mode. While searching is true, the navigation
     * slot becomes a close icon that calls onClose, and the title slot becomes a query field fed
     * by query and onQueryChange. Otherwise the given title and navigation icon are shown. changed
     * covers the first ten parameters in three-bit slots, changed1 covers scrollBehavior, and each
     * bit of defaults marks one parameter whose default must be used.
     */
    public static final void SearchField(boolean searching, String query, Function1 onQueryChange, Function0 onClose, Function2 content, Modifier modifier, Function2 content2, Function3 textfieldModifier, AppBarInsets windowInsets, AppBarColors colors, AppBarScrollBehavior scrollBehavior,
            Composer composer, int changed, int changed1, int defaults) {
        // These three parameters reject null before any composer call, so a null fails without
        // touching the group structure.
        Intrinsics.checkNotNullParameter("query", query);
        Intrinsics.checkNotNullParameter("onQueryChange", onQueryChange);
        Intrinsics.checkNotNullParameter("onClose", onClose);
        composer.startRestartGroup(1879743023);
        int dirty;
        // A parameter taken from defaults is marked static (both low bits of its slot), so it
        // never causes recomposition by itself.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer.changed(searching) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer.changed(query) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer.changedInstance(onQueryChange) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composer.changedInstance(onClose) ? 2048 : 1024;
        }
        Function2 title;
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
            title = content;
        } else if ((changed & 0xe000) == 0) {
            title = content;
            dirty |= composer.changedInstance(content) ? 16384 : 8192;
        } else {
            title = content;
        }
        int modifierDefault = 0x20 & defaults;
        Modifier modifier1;
        if (modifierDefault != 0) {
            dirty |= 0x30000;
            modifier1 = modifier;
        } else {
            modifier1 = modifier;
            if ((changed & 0x70000) == 0) {
                dirty |= composer.changed(modifier) ? 131072 : 65536;
            }
        }
        int navigationIconDefault = defaults & 0x40;
        if (navigationIconDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= composer.changedInstance(content2) ? 1048576 : 524288;
        }
        int actionsDefault = 0x80 & defaults;
        Function3 actions;
        if (actionsDefault != 0) {
            dirty |= 0xc00000;
            actions = textfieldModifier;
        } else {
            actions = textfieldModifier;
            if ((changed & 0x1c00000) == 0) {
                dirty |= composer.changedInstance(textfieldModifier) ? 8388608 : 4194304;
            }
        }
        // Insets and colors get the same bit when defaulted, not static, because their default is
        // computed below. Their slot is cleared again once the default value is in hand.
        if ((changed & 0xe000000) == 0) {
            dirty |= (defaults & 0x100) == 0 && composer.changed(windowInsets) ? 67108864 : 33554432;
        }
        if ((changed & 0x70000000) == 0) {
            dirty |= (defaults & 0x200) == 0 && composer.changed(colors) ? 536870912 : 268435456;
        }
        int scrollBehaviorDefault = 0x400 & defaults;
        int dirty1;
        // scrollBehavior is the eleventh parameter and no longer fits in changed, so its slot
        // starts again at bit 1 of changed1 and dirty1.
        if (scrollBehaviorDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 0xe) == 0) {
            dirty1 = changed1 | (composer.changed(scrollBehavior) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        Function2 navigationIcon;
        AppBarInsets insets;
        AppBarColors barColors;
        AppBarScrollBehavior behavior;
        // Skips only if all ten slots in dirty and the one slot in dirty1 report unchanged and the
        // composer allows skipping. The out-of-scope variables still get the passed values,
        // because the restart lambda below needs them.
        if ((dirty & 0x5b6db6db) == 306783378 && (dirty1 & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            navigationIcon = content2;
            insets = windowInsets;
            barColors = colors;
            behavior = scrollBehavior;
        } else {
            composer.startDefaults();
            // A set low bit with valid defaults means the arguments were resolved in an earlier
            // pass. The defaults group is skipped and the passed values are kept. The insets and
            // colors slots are cleared so those values are treated as uncertain.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((0x100 & defaults) != 0) {
                    dirty &= 0xf1ffffff;
                }
                if ((defaults & 0x200) != 0) {
                    dirty &= 0x8fffffff;
                }
                navigationIcon = content2;
                insets = windowInsets;
                barColors = colors;
                behavior = scrollBehavior;
            } else {
                // Defaults pass: each parameter whose defaults bit is set is replaced with its
                // default here, and only here.
                modifier1 = modifierDefault != 0 ? ModifierCompanion.instance : modifier1;
                navigationIcon = navigationIconDefault != 0 ? DefaultSlots.emptyNavigationIcon : content2;
                actions = actionsDefault != 0 ? DefaultSlots.emptyActions : actions;
                // Default insets come from the system bars of the current insets holder, limited
                // to the listed sides, inside nested replaceable groups that are closed in order.
                if ((0x100 & defaults) != 0) {
                    composer.startReplaceableGroup(2143182847);
                    composer.startReplaceableGroup(1816710665);
                    composer.startReplaceableGroup(-282936756);
                    WeakHashMap viewMap = InsetsHolder.viewMap;
                    InsetsHolder holder = InsetsHolderAccess.current(composer);
                    composer.end(false);
                    composer.end(false);
                    // Horizontal sides plus the top side.
                    int sides = LayoutSupport.sidesHorizontal | 0x10;
                    insets = new LimitedInsets(holder.systemBars, sides);
                    composer.end(false);
                    // Clearing slot 8 (bits 25 to 27) marks the computed insets as uncertain, so
                    // callees compare them instead of trusting the same bit set earlier.
                    dirty &= 0xf1ffffff;
                } else {
                    insets = windowInsets;
                }
                if ((defaults & 0x200) != 0) {
                    barColors = AppBarDefaults.colors(composer);
                    // Clearing bits 28 to 30 does the same for the computed colors.
                    dirty &= 0x8fffffff;
                } else {
                    barColors = colors;
                }
                // With its defaults bit set, scrollBehavior becomes null, so the top bar receives
                // no scroll behavior.
                behavior = scrollBehaviorDefault != 0 ? null : scrollBehavior;
            }
            composer.endDefaults();
            // Each conditional slot sits in its own replace group, so switching searching between
            // true and false swaps that group's contents without shifting the slots that follow.
            composer.startReplaceGroup(-764632623);
            Function2 navigationIconContent = searching ? ComposableLambdas.rememberComposableLambda(-1692270495, new CloseIconContent(onClose, 4), composer) : navigationIcon;
            composer.end(false);
            composer.startReplaceGroup(-764621023);
            // The query field lambda is remembered under a fixed key, so its identity is kept
            // across recompositions while query and onQueryChange are passed into a new instance
            // each time.
            Function2 titleContent = searching ? ComposableLambdas.rememberComposableLambda(156034469, new QueryFieldContent(query, 9, onQueryChange), composer) : title;
            composer.end(false);
            // Shifting by 12 moves the slots of modifier, actions, insets and colors into
            // TopAppBar's slots 1, 3, 4 and 5. scrollBehavior's slot moves from dirty1 into slot
            // 6. No bits are passed for title or navigation icon, since either may be a lambda
            // built here.
            int shifted = dirty >> 12;
            AppBars.TopAppBar(titleContent, modifier1, navigationIconContent, actions, insets, barColors, behavior, composer,
                    shifted & 0x70000 | (shifted & 0x70 | shifted & 0x1c00 | shifted & 0xe000) | dirty1 << 18 & 0x380000, 0);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The lambda captures the resolved modifier, icon, actions, insets, colors and
            // behavior together with the original changed, changed1 and defaults, so a restart
            // resolves defaults the same way.
            scope.block = new SearchFieldRestartLambda(searching, query, onQueryChange, onClose, content, modifier1, navigationIcon, actions, insets, barColors, behavior, changed, changed1, defaults);
        }
    }

    /**
     * Lays out a clickable settings row: an optional icon and spacer, then a full-width column
     * with the title above the description. The whole row fades to half alpha and stops reacting
     * to clicks when enabled is false. The nine parameters take one slot each in changed, and
     * defaults marks those left to their defaults.
     */
    public static final void SettingItem(String title, String desc, Function0 onClick, Modifier modifier, ItemProvider contentPadding, DialogTextStyles textStyles, InteractionSource interactionSource, Integer icon, boolean enabled,
            Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter("title", title);
        Intrinsics.checkNotNullParameter("desc", desc);
        Intrinsics.checkNotNullParameter("onClick", onClick);
        composer.startRestartGroup(-462056023);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer.changed(desc) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        ItemProvider padding;
        // contentPadding and textStyles get the same bit when defaulted rather than static,
        // because their defaults are built below and their slots are cleared afterwards.
        if ((0xe000 & changed) == 0) {
            int bit;
            if ((defaults & 0x10) == 0) {
                padding = contentPadding;
                if (composer.changed(contentPadding)) {
                    bit = 16384;
                } else {
                    bit = 8192;
                }
            } else {
                padding = contentPadding;
                bit = 8192;
            }
            dirty |= bit;
        } else {
            padding = contentPadding;
        }
        DialogTextStyles styles;
        if ((0x70000 & changed) == 0) {
            int bit;
            if ((defaults & 0x20) == 0) {
                styles = textStyles;
                if (composer.changed(textStyles)) {
                    bit = 131072;
                } else {
                    bit = 65536;
                }
            } else {
                styles = textStyles;
                bit = 65536;
            }
            dirty |= bit;
        } else {
            styles = textStyles;
        }
        int interactionSourceDefault = defaults & 0x40;
        InteractionSource source;
        if (interactionSourceDefault != 0) {
            dirty |= 0x180000;
            source = interactionSource;
        } else if ((0x380000 & changed) == 0) {
            source = interactionSource;
            dirty |= composer.changed(interactionSource) ? 1048576 : 524288;
        } else {
            source = interactionSource;
        }
        int iconDefault = defaults & 0x80;
        Integer iconRes;
        if (iconDefault != 0) {
            dirty |= 0xc00000;
            iconRes = icon;
        } else if ((0x1c00000 & changed) == 0) {
            iconRes = icon;
            dirty |= composer.changed(icon) ? 8388608 : 4194304;
        } else {
            iconRes = icon;
        }
        int enabledDefault = defaults & 0x100;
        if (enabledDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= composer.changed(enabled) ? 67108864 : 33554432;
        }
        Modifier modifier1;
        // Nine slots make up the pattern: it needs the same bit of each of the nine parameters
        // plus a clear low bit before the row can be skipped.
        if ((dirty & 0xb6db6db) == 38347922 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            modifier1 = modifier;
        } else {
            composer.startDefaults();
            EmptyMarker empty = ComposerCompanion.Empty;
            ModifierCompanion emptyModifier = ModifierCompanion.instance;
            // Reuse branch: values from an earlier defaults pass are kept, and the padding and
            // style slots of defaulted parameters are cleared so they count as uncertain.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
                modifier1 = modifier;
                source = interactionSource;
                dirty = (defaults & 0x20) != 0 ? dirty & ~0x70000 : dirty;
            } else {
                if (modifierDefault != 0) {
                    modifier1 = emptyModifier;
                } else {
                    modifier1 = modifier;
                }
                if ((defaults & 0x10) != 0) {
                    // The default padding passes 25 as the first and third arguments and 16 as the
                    // second and fourth.
                    float vertical = 16;
                    float horizontal = 25;
                    ItemProvider defaultPadding = new ItemProvider(horizontal, vertical, horizontal, vertical);
                    dirty &= ~0xe000;
                    padding = defaultPadding;
                }
                if ((defaults & 0x20) != 0) {
                    // Default styles are read through the composer, so they can follow whatever
                    // locals SettingDefaults consumes.
                    styles = SettingDefaults.textStyles(composer);
                    dirty &= ~0x70000;
                }
                // A defaulted interaction source is reused from the slot table when one is stored,
                // and otherwise created through newInteractionSource.
                if (interactionSourceDefault != 0) {
                    composer.startReplaceGroup(785068060);
                    Object remembered = composer.rememberedValue();
                    source = (InteractionSource) (remembered == empty ? InteractionSources.newInteractionSource(composer) : remembered);
                    composer.end(false);
                } else {
                    source = interactionSource;
                }
                // With icon defaulted, the icon and its spacer are left out of the row entirely.
                if (iconDefault != 0) {
                    iconRes = null;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
            }
            composer.endDefaults();
            // Density is read here so the spacing calculation can turn padding values into sizes.
            Density density = (Density) composer.consume(UiLocals.localDensity);
            composer.startReplaceGroup(785073948);
            // The spacing state is created only when the slot is empty, then stored, so later
            // compositions reuse the same derived state.
            Object rememberedSpacing = composer.rememberedValue();
            if (rememberedSpacing == empty) {
                rememberedSpacing = FlowFactory.derivedFlow(new IconSpacingCalculation(padding, density, 1));
                composer.updateRememberedValue(rememberedSpacing);
            }
            State iconSpacing = (State) rememberedSpacing;
            composer.end(false);
            // The chain order matters. Alpha wraps the caller's modifier first, then clickable
            // adds the ripple and onClick, gated by enabled. Padding comes after clickable, so the
            // click and ripple area takes in the padded space, and fillMaxWidth is applied last.
            Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.ClickableKt.clickable(DrawModifiers.alpha(modifier1,
                    enabled ? 1.0F : 0.5F), source, RippleFactory.rememberRipple(false, 0.0F, 0L, composer, 0, 7), enabled, null, onClick, 24), padding), 1.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            composer.startReplaceableGroup(693286680);
            // The row's children start at the left and are centered vertically, so the icon lines
            // up with the middle of the two text lines.
            MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, centerVertically, composer);
            composer.startReplaceableGroup(-1323940314);
            int rowKeyHash = composer.compoundKeyHash;
            PersistentCompositionLocalMap rowLocals = composer.currentCompositionLocalScope();
            ComposeUiNode.Companion.getClass();
            LayoutNodeFactory constructor = NodeOps.Constructor;
            ComposableLambda rowMaterializer = LayoutKt.modifierMaterializerOf(rowModifier);
            // Nodes can only be emitted through an Applier; any other applier ends in
            // invalidApplier, which throws.
            boolean validApplier = composer.applier instanceof Applier;
            if (!validApplier) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first insertion a new layout node is created; on recomposition the existing node
            // at this position is reused and only its properties are set.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.SetMeasurePolicy;
            ComposeUtils.set(composer, setMeasurePolicy, rowPolicy);
            NodeSetter setCompositionLocals = NodeOps.SetResolvedCompositionLocals;
            ComposeUtils.set(composer, setCompositionLocals, rowLocals);
            NodeSetter setCompositeKeyHash = NodeOps.SetCompositeKeyHash;
            // The key hash is written on insertion or when the stored one differs, which saves a
            // node update when it is unchanged.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                ComposeOutlines.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
            }
            // Applies the row's modifier to the node inside a skippable updater before the row's
            // children are emitted.
            ComposeOutlines.materialize(0, rowMaterializer, new SkippableUpdater(composer), composer, 2058660585);
            composer.startReplaceGroup(-1369630797);
            // The icon sits in its own replace group, so adding or removing it does not shift the
            // column's slots.
            if (iconRes != null) {
                Modifier iconModifier = androidx.compose.foundation.layout.SizeKt.size(emptyModifier, SettingDefaults.iconSize);
                // The icon slot (bits 22 to 24) shifted right by 21 lands in painterResource's
                // first slot. The tint is read from the current content color.
                IconKt.Icon(UiKit.painterResource(iconRes, composer, dirty >> 21 & 0xe), null, iconModifier, ((BoxedColor) composer.consume(ContentColors.localContentColor)).value, composer, 440, 0);
                // The spacer width comes from the remembered derived state, so it follows that
                // calculation instead of a fixed size.
                Layouts.Spacer(composer, androidx.compose.foundation.layout.SizeKt.width(emptyModifier, ((BoxedDp) iconSpacing.getValue()).value));
            }
            composer.end(false);
            // The column fills the width left over after the icon and spacer.
            Modifier columnModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0F);
            Arrangement top = Arrangements.top;
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(top, Alignments.start, composer);
            composer.startReplaceableGroup(-1323940314);
            int columnKeyHash = composer.compoundKeyHash;
            PersistentCompositionLocalMap columnLocals = composer.currentCompositionLocalScope();
            ComposableLambda columnMaterializer = LayoutKt.modifierMaterializerOf(columnModifier);
            if (!validApplier) {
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
            ComposeUtils.set(composer, setCompositionLocals, columnLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                ComposeOutlines.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash);
            }
            ComposeOutlines.materialize(0, columnMaterializer, new SkippableUpdater(composer), composer, 2058660585);
            TextStyle titleStyle = styles.titleTextStyle;
            // dirty & 0xe hands the title slot straight to Text's first slot, letting Text skip
            // when the title is unchanged.
            TextKt.Text(title, null, styles.titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, dirty & 0xe, 0,
                    65530);
            TextStyle descStyle = styles.descTextStyle;
            // The description slot (bits 4 to 6) shifted right by 3 becomes Text's first slot.
            TextKt.Text(desc, null, styles.descColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descStyle, composer,
                    dirty >> 3 & 0xe, 0, 65530);
            // The first call closes the column's node and groups, the second closes the row's, in
            // that order.
            ComposeOutlines.endNodeGroups(composer, false, true, false, false);
            ComposeOutlines.endNodeGroups(composer, false, true, false, false);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda stores the resolved modifier, padding, styles, interaction source
            // and icon along with the original changed and defaults.
            scope.block = new ComposableWrapper(title, desc, onClick, modifier1, padding, styles, source, iconRes, enabled, changed, defaults);
        }
    }

    /**
     * Works like SettingItem, but the row is toggleable instead of clickable. It ends with a
     * switch that shows checked, and tapping anywhere on the row calls onCheckedChange. The text
     * column takes a weight, so it fills the space between the icon and the switch. There are ten
     * parameter slots in changed, with checked in the third.
     */
    public static final void SwitchSettingItem(String title, String desc, boolean checked, Function1 onCheckedChange, Modifier modifier, ItemProvider contentPadding, DialogTextStyles textStyles, InteractionSource interactionSource, Integer icon,
            boolean enabled, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter("title", title);
        Intrinsics.checkNotNullParameter("desc", desc);
        composer.startRestartGroup(979604947);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer.changed(desc) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            // checked is a primitive boolean, so it is compared by value rather than by identity.
            dirty |= composer.changed(checked) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composer.changedInstance(onCheckedChange) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 0x10;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        ItemProvider padding;
        if ((0x70000 & changed) == 0) {
            int bit;
            if ((defaults & 0x20) == 0) {
                padding = contentPadding;
                if (composer.changed(contentPadding)) {
                    bit = 131072;
                } else {
                    bit = 65536;
                }
            } else {
                padding = contentPadding;
                bit = 65536;
            }
            dirty |= bit;
        } else {
            padding = contentPadding;
        }
        DialogTextStyles styles;
        if ((0x380000 & changed) == 0) {
            int bit;
            if ((defaults & 0x40) == 0) {
                styles = textStyles;
                if (composer.changed(textStyles)) {
                    bit = 1048576;
                } else {
                    bit = 524288;
                }
            } else {
                styles = textStyles;
                bit = 524288;
            }
            dirty |= bit;
        } else {
            styles = textStyles;
        }
        int interactionSourceDefault = defaults & 0x80;
        InteractionSource source;
        if (interactionSourceDefault != 0) {
            dirty |= 0xc00000;
            source = interactionSource;
        } else if ((0x1c00000 & changed) == 0) {
            source = interactionSource;
            dirty |= composer.changed(interactionSource) ? 8388608 : 4194304;
        } else {
            source = interactionSource;
        }
        int iconDefault = defaults & 0x100;
        if (iconDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= composer.changed(icon) ? 67108864 : 33554432;
        }
        int enabledDefault = defaults & 0x200;
        if (enabledDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x70000000) == 0) {
            dirty |= composer.changed(enabled) ? 536870912 : 268435456;
        }
        Integer iconRes;
        Modifier modifier1;
        // All ten slots need their same bit, the same pattern used by SearchField, before the row
        // may be skipped.
        if ((dirty & 0x5b6db6db) == 306783378 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            iconRes = icon;
            modifier1 = modifier;
        } else {
            composer.startDefaults();
            EmptyMarker empty = ComposerCompanion.Empty;
            ModifierCompanion emptyModifier = ModifierCompanion.instance;
            // The reuse branch keeps the passed styles and icon. Slots for defaulted padding and
            // styles are cleared so callees compare them.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
                modifier1 = modifier;
                iconRes = icon;
                dirty = (defaults & 0x40) != 0 ? dirty & ~0x380000 : dirty;
                styles = textStyles;
            } else {
                if (modifierDefault != 0) {
                    modifier1 = emptyModifier;
                } else {
                    modifier1 = modifier;
                }
                // Default padding and styles match SettingItem, so the two kinds of row line up
                // when stacked.
                if ((defaults & 0x20) != 0) {
                    float vertical = 16;
                    float horizontal = 25;
                    ItemProvider defaultPadding = new ItemProvider(horizontal, vertical, horizontal, vertical);
                    dirty &= ~0x70000;
                    padding = defaultPadding;
                }
                if ((defaults & 0x40) != 0) {
                    styles = SettingDefaults.textStyles(composer);
                    dirty &= ~0x380000;
                } else {
                    styles = textStyles;
                }
                if (interactionSourceDefault != 0) {
                    composer.startReplaceGroup(1876782377);
                    Object remembered = composer.rememberedValue();
                    source = (InteractionSource) (remembered == empty ? InteractionSources.newInteractionSource(composer) : remembered);
                    composer.end(false);
                }
                if (iconDefault != 0) {
                    iconRes = null;
                } else {
                    iconRes = icon;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
            }
            composer.endDefaults();
            Density density = (Density) composer.consume(UiLocals.localDensity);
            composer.startReplaceGroup(1876788233);
            Object rememberedSpacing = composer.rememberedValue();
            if (rememberedSpacing == empty) {
                rememberedSpacing = FlowFactory.derivedFlow(new IconSpacingCalculation(padding, density, 0));
                composer.updateRememberedValue(rememberedSpacing);
            }
            State iconSpacing = (State) rememberedSpacing;
            composer.end(false);
            // The row is wrapped in toggleable with the given role, instead of clickable, so the
            // whole row, padding included, flips the value and reports it to onCheckedChange. It
            // is dimmed to half alpha when disabled.
            Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.PaddingKt.padding(ModifierFactories.toggleable(DrawModifiers.alpha(modifier1,
                    enabled ? 1.0F : 0.5F), checked, source, RippleFactory.rememberRipple(false, 0.0F, 0L, composer, 0, 7), enabled, new SemanticRole(2), onCheckedChange), padding), 1.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            composer.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, centerVertically, composer);
            composer.startReplaceableGroup(-1323940314);
            int rowKeyHash = composer.compoundKeyHash;
            PersistentCompositionLocalMap rowLocals = composer.currentCompositionLocalScope();
            ComposeUiNode.Companion.getClass();
            LayoutNodeFactory constructor = NodeOps.Constructor;
            ComposableLambda rowMaterializer = LayoutKt.modifierMaterializerOf(rowModifier);
            boolean validApplier = composer.applier instanceof Applier;
            if (!validApplier) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.SetMeasurePolicy;
            ComposeUtils.set(composer, setMeasurePolicy, rowPolicy);
            NodeSetter setCompositionLocals = NodeOps.SetResolvedCompositionLocals;
            ComposeUtils.set(composer, setCompositionLocals, rowLocals);
            NodeSetter setCompositeKeyHash = NodeOps.SetCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                ComposeOutlines.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
            }
            ComposeOutlines.materialize(0, rowMaterializer, new SkippableUpdater(composer), composer, 2058660585);
            composer.startReplaceGroup(570946190);
            if (iconRes != null) {
                Modifier iconModifier = androidx.compose.foundation.layout.SizeKt.size(emptyModifier, SettingDefaults.iconSize);
                // The icon slot (bits 25 to 27) shifted right by 24 lands in painterResource's
                // first slot.
                IconKt.Icon(UiKit.painterResource(iconRes, composer, dirty >> 24 & 0xe), null, iconModifier, 0L, composer, 440, 8);
                Layouts.Spacer(composer, androidx.compose.foundation.layout.SizeKt.width(emptyModifier, ((BoxedDp) iconSpacing.getValue()).value));
            }
            composer.end(false);
            // The weight must be positive. The constant 1 always passes, so the column takes all
            // the row width the icon and switch leave free.
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
            }
            // The weighted column is built straight from a LayoutWeightElement with fill set to
            // true. SettingDefaults.endPadding is added so the text stays clear of the switch.
            Modifier columnModifier = androidx.compose.foundation.layout.PaddingKt.padding(new LayoutWeightElement(MathKit.coerceAtMost(1.0F, Float.MAX_VALUE), true),
                    0.0F, 0.0F, SettingDefaults.endPadding, 0.0F, 11);
            Arrangement top = Arrangements.top;
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(top, Alignments.start, composer);
            composer.startReplaceableGroup(-1323940314);
            int columnKeyHash = composer.compoundKeyHash;
            PersistentCompositionLocalMap columnLocals = composer.currentCompositionLocalScope();
            ComposableLambda columnMaterializer = LayoutKt.modifierMaterializerOf(columnModifier);
            if (!validApplier) {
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
            ComposeUtils.set(composer, setCompositionLocals, columnLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                ComposeOutlines.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash);
            }
            ComposeOutlines.materialize(0, columnMaterializer, new SkippableUpdater(composer), composer, 2058660585);
            TextStyle titleStyle = styles.titleTextStyle;
            TextKt.Text(title, null, styles.titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, dirty & 0xe, 0,
                    65530);
            TextStyle descStyle = styles.descTextStyle;
            TextKt.Text(desc, null, styles.descColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descStyle, composer,
                    dirty >> 3 & 0xe, 0, 65530);
            // The column is closed before the switch is emitted, which makes the switch the row's
            // last child rather than part of the column.
            ComposeOutlines.endNodeGroups(composer, false, true, false, false);
            // The switch gets no callback of its own, since the toggleable row handles taps. The
            // checked slot (bits 7 to 9) shifted right by 6 becomes its first slot.
            Switches.Switch(checked, null, null, null, false, null, null, composer, dirty >> 6 & 0xe | 0x30, 124);
            ComposeOutlines.endNodeGroups(composer, false, true, false, false);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the resolved arguments plus the original changed and
            // defaults.
            scope.block = new SwitchSettingItemRestartLambda(title, desc, checked, onCheckedChange, modifier1, padding, styles, source, iconRes, enabled, changed, defaults);
        }
    }

    /**
     * Puts f's raw bits in the high 32 bits and f2's in the low 32. Masking f2 with 0xFFFFFFFF
     * stops its sign from filling the upper half. For example, 1f and 0f give 0x3F80000000000000.
     * Raw bits keep any NaN pattern exactly.
     */
    public static final long packFloatPair(float f, float f2) {
        long packed = (((long) Float.floatToRawIntBits(f)) << 32) | (((long) Float.floatToRawIntBits(f2)) & 4294967295L);
        int marker = PackedPairs.typeMarker;
        return packed;
    }

    /**
     * Hosts the app screen. It resolves the view model, sets up a collapsing top bar scroll
     * behavior and a saveable pull-to-refresh state, then builds a scaffold whose top bar and body
     * get the view model, scroll behavior, refresh state and navigation controller.
     */
    public static final void AppNavHost(NavController navController, RepoViewModel viewModel, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter("navController", navController);
        composer.startRestartGroup(-921686005);
        RepoViewModel appViewModel;
        // Defaults bit 2 means no view model was passed. The view model is then looked up from the
        // current view model store owner, so callers sharing that owner get the same instance.
        if ((defaults & 2) != 0) {
            composer.startReplaceableGroup(1890788296);
            StoreOwner owner = ViewModelStoreOwners.current(composer);
            // Without a store owner there is nowhere to keep the view model, so composition fails
            // at once with an IllegalStateException.
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        .toString());
            }
            ViewModelFactory factory = ViewModelFactories.createFactory(owner, composer);
            composer.startReplaceableGroup(1729797275);
            // Owners that provide creation extras pass them to the lookup; any other owner gets
            // the empty extras.
            ViewModelExtras extras = owner instanceof CreationExtrasOwner ? ((CreationExtrasOwner) owner).creationExtras() : EmptyExtras.INSTANCE;
            ViewModel created = ViewModelLookup.viewModel(RepoViewModel.class, owner, factory, extras, composer);
            composer.end(false);
            composer.end(false);
            appViewModel = (RepoViewModel) created;
        } else {
            appViewModel = viewModel;
        }
        // Reading the context local ties this composition to it; the context is handed to the
        // action built below.
        Context context = (Context) composer.consume(AndroidLocals.localContext);
        composer.startReplaceGroup(-2106963142);
        AppBarState barState = AppBars.rememberAppBarState(composer);
        ScrollPredicate canScroll = new ScrollPredicate(1);
        MotionSpec snapSpec = AnimationSpecs.spring(0.0F, 400.0F, null, 5);
        DecaySpec flingSpec = DecaySpecs.rememberSplineDecay(composer);
        composer.startReplaceableGroup(-1757023234);
        // The scroll behavior combines the remembered bar state, a spring used for snapping, a
        // remembered decay for flings, and the scroll predicate.
        CollapsingScrollBehavior scrollBehavior = new CollapsingScrollBehavior(barState, snapSpec, flingSpec, canScroll);
        composer.end(false);
        composer.end(false);
        // A new refresh action wrapping the view model is built on each composition.
        RefreshAction refresh = new RefreshAction(appViewModel, 2);
        float threshold = RefreshDefaults.threshold;
        composer.startReplaceableGroup(-1210768637);
        Object[] inputs = new Object[0];
        StateSaver saver = RefreshState.SAVER;
        composer.startReplaceableGroup(1614659192);
        // The init lambda is rebuilt whenever any key changes. The refresh action's identity is
        // one of those keys.
        boolean invalid = composer.changed(0) | composer.changed(0.0F) | composer.changedInstance(refresh);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == ComposerCompanion.Empty) {
            remembered = new RefreshStateInit(0, 0.0F, refresh);
            composer.updateRememberedValue(remembered);
        }
        Function0 init = (Function0) remembered;
        composer.end(false);
        // rememberSaveable restores the refresh state through the saver when there is a saved
        // copy; otherwise it calls init.
        RefreshState refreshState = (RefreshState) Saveables.rememberSaveable(inputs, saver, init, composer, 72, 4);
        // The current refresh action is written into the state on every composition, so a restored
        // state calls this action rather than one from before.
        refreshState.onRefresh.setValue(refresh);
        composer.end(false);
        ContextAction contextAction = new ContextAction(appViewModel, 2, context);
        // The nested scroll modifier feeds scroll events to the behavior's connection, so
        // scrolling the body collapses or expands the top bar.
        Scaffolds.Scaffold(androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt.nestedScroll(ModifierCompanion.instance, (ScrollConnection) scrollBehavior.nestedScrollConnection, null),
                ComposableLambdas.rememberComposableLambda(694643911, new TopBarSlotContent(appViewModel, scrollBehavior, navController, 7), composer), null, null, null, 0, 0L, 0L, ModifierFactories.defaultInsets(),
                ComposableLambdas.rememberComposableLambda(-708616164, new ScaffoldBodyContent(refreshState, appViewModel, contextAction, 4), composer), composer, 805306416, 252);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The lambda captures the resolved view model with the original defaults, so a restart
            // still runs the owner lookup when defaults bit 2 is set.
            scope.block = new NavHostRestartLambda(navController, appViewModel, changed, defaults, 5);
        }
    }

    /**
     * Wraps th so that a failure can travel as an ordinary value and be rethrown later by
     * throwIfFailure.
     */
    public static final FailureResult toFailure(Throwable th) {
        Intrinsics.checkNotNullParameter("exception", th);
        return new FailureResult(th);
    }

    /**
     * The double is narrowed to float first, so precision beyond float is lost before packing with
     * the 1L << 32 tag.
     */
    public static final long doubleToSp(double d) {
        return packFloatWithType((float) d, 4294967296L);
    }

    /**
     * Converts the int to float, which is exact up to 2^24 in magnitude, and tags it with 1L <<
     * 32.
     */
    public static final long intToSp(int i) {
        return packFloatWithType(i, 4294967296L);
    }

    /**
     * Looks up string resource i through the context supplied by the composition.
     */
    public static final String getStringResource(int i, Composer composer) {
        // Reading the configuration local subscribes this call to configuration changes, so a
        // locale change recomposes the caller and fetches the string again.
        composer.consume(AndroidLocals.localConfiguration);
        return ((Context) composer.consume(AndroidLocals.localContext)).getResources().getString(i);
    }

    /**
     * As a signed byte, -65 is 0xBF. Bytes 0x80 to 0xBF, the continuation bytes, fall between -128
     * and -65 and return false; every other byte returns true. For example, 0xC3 is -61, which is
     * true, and 0xBF is -65, which is false.
     */
    public static boolean isUtf8LeadByte(byte b) {
        return b > -65;
    }

    public static boolean isPunctuationCodePoint(int i) {
        // The checked values are the Character punctuation categories: 20 dash, 21 start, 22 end,
        // 23 connector, 24 other, 29 initial quote and 30 final quote. Symbols and spaces are not
        // included.
        int type = Character.getType(i);
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    /**
     * True only when bits 32 to 39, the type tag set by packFloatWithType, are all zero.
     * intToSp(12), for instance, has bit 32 set and returns false.
     */
    public static final boolean isUnspecifiedTextUnit(long j) {
        TextUnitType[] types = TextUnitTypes.VALUES;
        return (j & 0xff00000000L) == 0L;
    }

    /**
     * Treats j as a packed color. If f is a number below 1, the color's alpha is multiplied by f;
     * for example, alpha 0.8 with f 0.5 becomes 0.4. A NaN f, or one of 1 or more, returns j
     * unchanged.
     */
    public static final long scaleTextUnit(float f, long j) {
        return !Float.isNaN(f) && !(f >= 1.0F) ? BoxedColor.withAlpha(BoxedColor.alphaOf(j) * f, j) : j;
    }

    public static final long packFloatWithType(float f, long j) {
        // & binds tighter than |, so the float's bits are masked to the low 32 and then OR-ed with
        // j. With j = 1L << 32 and f = 16f (0x41800000), the result is 0x141800000. floatToIntBits
        // folds every NaN into a single canonical pattern.
        long packed = j | Float.floatToIntBits(f) & 4294967295L;
        TextUnitType[] types = TextUnitTypes.VALUES;
        return packed;
    }

    /**
     * Does nothing for non-failure values. A FailureResult's exception is thrown here, caught at
     * once and rethrown through sneakyThrow.
     */
    public static final void throwIfFailure(Object obj) {
        try {
            if (obj instanceof FailureResult) {
                throw ((FailureResult) obj).exception;
            }
        } catch (Throwable thrown) {
            // Routing through sneakyThrow lets checked exceptions leave a method that declares
            // none. The call itself throws, so the outer throw never runs.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked because of erasure, so any Throwable passes through unchanged
        // while the compiler sees an unchecked type.
        throw (T) thrown;
    }
}
