/*
 * Holds the arguments of ComposeHelpers' composables so they can run again or act later. Each
 * restart class casts the composer and calls its composable with what it saved, passing only
 * params through forced. The small state classes open or close the theme picker and flip the
 * update-tracking chip. The content classes draw the labels, icons and switch that those
 * composables place.
 */
package com.garsato.mrepo

import com.garsato.mrepo.model.online.OnlineModule
import com.garsato.mrepo.model.online.VersionItem

// The lambdas of ComposeHelpers' composables: their restart blocks (each calls the composable
// again with the same arguments and the changed flags marked forced), the remembered actions, and
// the contents of the sheet, the module card, the chip and the install button.

private fun forced(params: Int) = ComposeUtils.updateChangedFlags(params or 1)

/**
 * Saves ThemeModeSetting's five arguments and its flags, and hands them back in the same order on
 * restart.
 */
class ThemeSettingRestart(
    private val accent: Int, private val darkMode: ThemeMode, private val dynamicColor: Boolean,
    private val onAccentChange: Action1, private val onDynamicColorChange: Action1, private val params: Int
) : (Any?, Any?) -> Any? {
    // The flags the runtime passes in changed are not used; the saved params, forced, go on
    // instead.
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ComposeHelpers.ThemeModeSetting(accent, darkMode, dynamicColor, onAccentChange, onDynamicColorChange, composer as Composer, forced(params))
        return Unit.INSTANCE
    }
}

class ThemeDialogRestart(
    private val onDismiss: Action0, private val accent: Int, private val darkMode: ThemeMode, private val dynamicColor: Boolean,
    private val onConfirm: Action1, private val onToggleDynamicColor: Action1, private val params: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ComposeHelpers.ThemeSelectionDialog(onDismiss, accent, darkMode, dynamicColor, onConfirm, onToggleDynamicColor, composer as Composer, forced(params))
        return Unit.INSTANCE
    }
}

/** Kind 1 restarts VersionInfoCard, kind 2 LocalModuleInfo. */
class SectionRestart(
    private val first: Any, private val isDownloaded: Boolean, private val onDownload: Action1, private val params: Int, private val kind: Int
) : (Any?, Any?) -> Any? {
    /**
     * Any kind other than 1 takes the LocalModule branch, so first must hold the type its kind
     * names or the cast throws.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        if (kind == 1) {
            ComposeHelpers.VersionInfoCard(first as VersionItem, isDownloaded, onDownload, composer as Composer, forced(params))
        } else {
            ComposeHelpers.LocalModuleInfo(first as LocalModule, isDownloaded, onDownload, composer as Composer, forced(params))
        }
        return Unit.INSTANCE
    }
}

class PainterBoxRestart(
    private val painter: PainterRef, private val contentDescription: String?, private val modifier: ModifierChain?,
    private val alignment: BoxAlign?, private val contentScale: TaggedValue?, private val alpha: Float,
    private val colorFilter: TintFilter?, private val params: Int, private val defaults: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // PainterBox gets params forced and defaults as saved, so arguments that took their
        // defaults on the first call keep them on restart.
        ComposeHelpers.PainterBox(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer as Composer, forced(params), defaults)
        return Unit.INSTANCE
    }
}

class ModuleCardRestart(
    private val module: InstalledModule, private val progress: Float, private val enabled: Boolean, private val padding: Float,
    private val decoration: DecorationStyle?, private val leading: Action2?, private val trailing: Action3?,
    private val content: Action3, private val params: Int, private val params2: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // params goes through forced while params2 is passed on unchanged; FadedIcon's params2 and
        // LabeledValue's params2 are handled the same way.
        ComposeHelpers.ModuleSurface(module, progress, enabled, padding, decoration, leading, trailing, content, composer as Composer, forced(params), params2)
        return Unit.INSTANCE
    }
}

class OverviewRestart(
    private val online: OnlineModule, private val item: VersionItem?, private val local: InstalledModule?,
    private val installEnabled: Boolean, private val updateChecked: Boolean, private val onUpdateToggle: Action1,
    private val onInstall: Action1, private val params: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // item and local may be null and are passed back as they are; online may not.
        ComposeHelpers.ModuleOverview(online, item, local, installEnabled, updateChecked, onUpdateToggle, onInstall, composer as Composer, forced(params))
        return Unit.INSTANCE
    }
}

/**
 * The constructor takes tint last, while FadedIcon takes it second; invoke keeps FadedIcon's
 * order.
 */
class FadedIconRestart(private val iconRes: Int, private val params: Int, private val params2: Int, private val tint: Long) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ComposeHelpers.FadedIcon(iconRes, tint, composer as Composer, forced(params), params2)
        return Unit.INSTANCE
    }
}

class TitleRestart(private val params: Int, private val kind: Int, private val text: String) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ComposeHelpers.SectionTitle(text, composer as Composer, forced(params))
        return Unit.INSTANCE
    }
}

class LabeledValueRestart(
    private val label: String, private val value: String?, private val modifier: ModifierChain?,
    private val params: Int, private val params2: Int, private val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // value and modifier may be null and are passed back unchanged, with params2 as saved.
        ComposeHelpers.LabeledValue(label, value, modifier, composer as Composer, forced(params), params2)
        return Unit.INSTANCE
    }
}

/** The saveable flag of the theme picker, closed at first. */
class DialogStateInit(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = MutableStateHolder(false)
}

/** Kind 0 opens the theme picker, kind 1 closes it. */
class DialogToggle(private val state: MutableStateHolder, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Kind 0 stores true. Any other kind stores false, so kind 1 and every other value close
        // the picker.
        state.setValue(kind == 0)
        return Unit.INSTANCE
    }
}

/** The update-tracking chip's click: the toggle gets the opposite of the shown value. */
class ToggleAction(private val onToggle: Action1, private val checked: Boolean) : () -> Any? {
    /**
     * Example: a chip shown checked calls onToggle with false, and an unchecked one with true.
     */
    override fun invoke(): Any? = onToggle.invoke(!checked)
}

/** The chip's contents: kind 2 its label, kind 3 its leading mark (shown while checked). */
class ToggleIcon(private val kind: Int, private val checked: Boolean) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        if (kind == 2) {
            TextKit.text(ComposeOps.stringRes(R.string.view_module_update_tracking, c), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
        } else {
            // The group keyed by kind wraps the optional icon, so checking or unchecking adds or
            // drops it inside its own group without shifting the slots that follow.
            c.startReplaceableGroup(kind)
            if (checked) IconKt.Icon(Painter(R.drawable.circle_check_filled), null, null, 0L, c, 0, 0)
            c.endReplaceableGroup()
        }
        return Unit.INSTANCE
    }
}

/** The install button's icon and label. */
object ButtonContent {
    /**
     * The composer is this lambda's first argument, while trailingContent takes it as its second;
     * each casts only that one.
     */
    @JvmField val leadingContent: (Any?, Any?) -> Any? = { composer, _ ->
        IconKt.Icon(Painter(R.drawable.circle_check_filled), null, null, 0L, composer as Composer, 0, 0)
        Unit.INSTANCE
    }

    /**
     * Only the second argument, the composer, is read; the other two are ignored.
     */
    @JvmField val trailingContent: (Any?, Any?, Any?) -> Any? = { _, composer, _ ->
        val c = composer as Composer
        TextKit.text(ComposeOps.stringRes(R.string.view_module_install, c), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
        Unit.INSTANCE
    }
}

/** The theme sheet: the dynamic colour switch. */
class ThemeDialogContent(
    private val accent: Int, private val dynamicColor: Boolean, private val onConfirm: Action1,
    private val darkMode: ThemeMode, private val onToggleDynamicColor: Action1
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        TextKit.text(ComposeOps.stringRes(R.string.settings_app_theme, c), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
        // The switch shows dynamicColor and hands each flip to onToggleDynamicColor; the stored
        // value changes only if that callback changes it.
        Switches.Switch(dynamicColor, onToggleDynamicColor, null, null, true, null, null, c, 0, 0)
        return Unit.INSTANCE
    }
}

/**
 * ModuleSurface's card is the app's ModuleInfoContent, whose parameters come in the same
 * order: the footer, the alpha, the module, its decoration, the running flag, the progress, the
 * content beside the name and the actions row.
 */
fun ModuleCardContent(
    trailing: Action3?, padding: Float, module: InstalledModule, decoration: DecorationStyle?, enabled: Boolean,
    progress: Float, leading: Action2?, content: Action3
) = ModuleInfoContent(trailing, padding, module, decoration, enabled, progress, leading, content)
