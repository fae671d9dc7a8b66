package com.garsato.mrepo

import com.garsato.mrepo.model.online.OnlineModule
import com.garsato.mrepo.model.online.VersionItem

// The module view's versions and about pages (PagerContent's pages 1 and 2).

private fun text(value: String, composer: Composer, style: TextStyle? = null, color: Long = 0L) =
    TextKit.text(value, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, if (color == 0L) 131070 else 131066)

/**
 * The button shows only the label, as text in the default style and colour.
 */
private fun button(label: String, enabled: Boolean, onClick: () -> Any?, composer: Composer) =
    ComposableContent.Button(onClick, null, enabled, null, null, { _, c, _ ->
        text(label, c as Composer)
        Unit.INSTANCE
    }, composer, 0, 0)

/**
 * The versions of the module, each with its repository (the update JSON's first): a version newer
 * than localVersionCode is marked new, the installed one installed. A click on a version opens its
 * download sheet, whose Install and Download hand the version to onDownload with install true or
 * false (ActionRunnable's kinds 2 and 3); install needs a root provider (installEnabled).
 */
fun VersionsPage(
    versions: List<*>, localVersionCode: Int, installEnabled: Boolean, isInstalled: (Any?) -> Any?,
    onDownload: (Any?, Any?) -> Any?, composer: Composer, changed: Int
) {
    // The restart group lets this page recompose on its own; updateScope below reruns it with the
    // same arguments.
    composer.startRestartGroup(-1064431162)
    val typography = composer.consume(TypographyLocals.local) as TypeScale
    val colors = composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme
    // This holds the version whose sheet is open, and null while no sheet is shown; being
    // remembered, it survives recomposition.
    val selected = composer.remember { MutableStateHolder(null) } as MutableStateHolder
    ComposeOutlines.layout(composer, LinearPolicy(1, 16f), androidx.compose.foundation.layout.PaddingKt.padding(ModifierRoot.empty, 16f)) {
        for (entry in versions) {
            // Each entry must be a Pair of a RepoEntry and a VersionItem, or the casts throw.
            val (repo, item) = entry as Pair<*, *>
            item as VersionItem
            // The movable group is keyed by the item, so a row's slots follow its version when the
            // list reorders.
            composer.startMovableGroup(-1913267612, item)
            ComposeOutlines.layout(composer, LinearPolicy(1, 4f), ModifierRoot.empty.then(ClickableElement(true) { selected.setValue(item) })) {
                text(VersionFormat.label(item.versionCode, item.version), composer, typography.titleStyle)
                text((repo as RepoEntry).name, composer, typography.bodyStyle, colors.onSurfaceVariant)
                text(CommonUtils.formatTimestamp(item.timestamp), composer, typography.bodyStyle, colors.outline)
                // Each optional label has its own replaceable group, so it can appear or vanish
                // without shifting the slots after it.
                composer.startReplaceableGroup(1)
                // Only strictly newer versions are marked: with localVersionCode 120, version 121
                // is new and 120 is not.
                if (item.versionCode > localVersionCode) text(ComposeOps.stringRes(R.string.view_module_new, composer), composer, null, colors.primary)
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(2)
                // The answer is compared with true, so a null or non-Boolean answer shows no
                // label.
                if (isInstalled.invoke(item) == true) text(ComposeOps.stringRes(R.string.view_module_installed, composer), composer, null, colors.primary)
                composer.endReplaceableGroup()
            }
            composer.endMovableGroup()
        }
        // The sheet sits in its own group, so each opening remembers a fresh (shown) sheet state.
        val item = selected.getValue() as VersionItem?
        composer.startReplaceableGroup(3)
        // Closing clears selected, and the next composition drops the sheet.
        if (item != null) DownloadSheet(item, installEnabled, { install -> onDownload.invoke(item, install) }, { selected.setValue(null) }, composer)
        composer.endReplaceableGroup()
    }
    // changed or 1 sets the lowest flag bit, so the rerun recomposes instead of skipping.
    composer.endRestartGroup()?.updateScope { c, _ ->
        VersionsPage(versions, localVersionCode, installEnabled, isInstalled, onDownload, c as Composer, changed or 1)
    }
}

/**
 * A version's download sheet: Install (onDownload(true), ActionRunnable's firstKind) and Download
 * (onDownload(false), the kind after it) each hand the choice on, then hide the sheet and run
 * onClose; Close dismisses it. The module view's sheet takes kinds 2 and 3, the Modules screen's
 * update row (its downloader) 0 and 1.
 */
fun DownloadSheet(item: VersionItem, installEnabled: Boolean, onDownload: (Any?) -> Any?, onClose: () -> Any?, composer: Composer, firstKind: Int = 2) {
    // The scope is remembered, so every ActionRunnable of this sheet launches in the same scope
    // across recompositions.
    val scope = composer.remember { kotlinx.coroutines.CoroutineScope(MainThreadDispatcher) } as kotlinx.coroutines.CoroutineScope
    val state = ComposableContent.rememberBehavior(6, 2, composer, true)
    ComposableContent.render(onClose, null, state, 0f, DpUnits.of(15), 0L, 0L, 0f, 0L, null, ScreenInsets.defaultInsets(), null, { _, c, _ ->
        val sheet = c as Composer
        text(VersionFormat.label(item.versionCode, item.version), sheet)
        // Install is enabled only with installEnabled; Download below always is.
        button(ComposeOps.stringRes(R.string.view_module_install, sheet), installEnabled, ActionRunnable(onDownload, scope, onClose, state, firstKind), sheet)
        // This is firstKind + 1: with the default 2 it is kind 3, and with 0 it is kind 1.
        button(ComposeOps.stringRes(R.string.view_module_download, sheet), true, ActionRunnable(onDownload, scope, onClose, state, firstKind + 1), sheet)
        Unit.INSTANCE
    }, composer, 0, 384, 3050)
}

/** The module's author, its links (each opens in the browser), its licence (tapped, its dialog) and how it is tracked. */
fun AboutPage(module: OnlineModule, composer: Composer, changed: Int) {
    composer.startRestartGroup(1429301447)
    val context = UiKit.context(composer)
    val track = module.track
    ComposeOutlines.layout(composer, LinearPolicy(1, 16f), androidx.compose.foundation.layout.PaddingKt.padding(ModifierRoot.empty, 16f)) {
        ComposeHelpers.LabeledValue(ComposeOps.stringRes(R.string.view_module_author, composer), module.author, null, composer, 0, 4)
        val links = listOf(
            R.string.view_module_homepage to track.homepage, R.string.view_module_source to track.source,
            R.string.view_module_support to track.support, R.string.view_module_donate to track.donate,
        )
        // Each link's label id keys its group, so a link that appears or vanishes leaves the other
        // links' slots in place.
        for ((label, url) in links) {
            composer.startReplaceableGroup(label)
            // A null or blank URL gets no button.
            if (!url.isNullOrBlank()) {
                button(ComposeOps.stringRes(label, composer), true, { CommonUtils.openLink(context, url); Unit.INSTANCE }, composer)
            }
            composer.endReplaceableGroup()
        }
        // Tapping the licence opens its dialog, fetched by the licence's id.
        val showLicense = composer.remember { MutableStateHolder(false) } as MutableStateHolder
        val onLicense = androidx.compose.foundation.ClickableKt.clickable(ModifierRoot.empty, null, null, true, null, { showLicense.setValue(true); Unit.INSTANCE }, 0)
        ComposeHelpers.LabeledValue(ComposeOps.stringRes(R.string.view_module_license, composer), track.license, onLicense, composer, 0, 0)
        composer.startReplaceableGroup(-1)
        // A tap sets the flag, but a null or blank licence still shows no dialog.
        if (showLicense.getValue() == true && !track.license.isNullOrBlank()) {
            LicenseDialog(track.license, { showLicense.setValue(false); Unit.INSTANCE }, composer, 0)
        }
        composer.endReplaceableGroup()
        ComposeHelpers.LabeledValue(ComposeOps.stringRes(R.string.view_module_track, composer), track.type, null, composer, 0, 4)
        ComposeHelpers.LabeledValue(ComposeOps.stringRes(R.string.view_module_added, composer), CommonUtils.formatTimestamp(track.added), null, composer, 0, 4)
    }
    // The restart reruns the page with the same module and the force bit set.
    composer.endRestartGroup()?.updateScope { c, _ -> AboutPage(module, c as Composer, changed or 1) }
}

/** The Repository's plain top bar: the back button, the page's title and a refresh that runs onRefresh. */
fun RefreshTopBar(scrollBehavior: AppBarScrollBehavior, navController: NavController, onRefresh: () -> Any?, composer: Composer, changed: Int) {
    composer.startRestartGroup(1552409818)
    // The only action is the refresh button, which runs onRefresh directly.
    val actions: (Any?, Any?, Any?) -> Any? = { _, c, _ -> button(ComposeOps.stringRes(R.string.refresh, c as Composer), true, onRefresh, c) }
    TopBars.navTitleBar(ComposeOps.stringRes(R.string.page_repository, composer), navController, null, null, true, actions, null, null, scrollBehavior, composer, 0, 0)
    // The restart reruns the bar with the captured arguments through ComposeLambdaWrapper.
    composer.endRestartGroup()?.updateScope(ComposeLambdaWrapper(scrollBehavior, navController, onRefresh, changed, 6))
}
