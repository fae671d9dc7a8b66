package com.garsato.mrepo

import android.os.Bundle
import com.garsato.mrepo.model.online.VersionItem
import com.garsato.mrepo.service.DownloadService
import kotlinx.coroutines.launch

/**
 * The composables that the Repository and Modules screens' bodies (ScaffoldContentLambda) call:
 * the loading bar, the empty notice, the repository's online modules and the installed modules as
 * cards, and the search field.
 */
object ModuleLists {
    /**
     * A color of 0L leaves bit 4 set in the last argument, so the text takes its default color;
     * any other color clears that bit.
     */
    private fun text(text: String, style: TextStyle?, color: Long, composer: Composer) =
        TextKt.Text(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, if (color == 0L) 131070 else 131066)

    private fun typography(composer: Composer) = composer.consume(TypographyKt.LocalTypography) as Typography

    private fun colors(composer: Composer) = composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme

    /** A card's line shown only while shown is set, in a group of its own as it comes and goes. */
    private fun line(key: Int, shown: Boolean, composer: Composer, content: () -> kotlin.Unit) {
        // Each optional line has its own key, so one line coming or going doesn't shift the groups
        // of the lines after it.
        composer.startReplaceableGroup(key)
        if (shown) content()
        composer.endReplaceableGroup()
    }

    /** The indeterminate progress bar shown while loading (modifier: bit 0 of defaults). */
    @JvmStatic
    fun loading(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        // A null modifier falls back to the plain Modifier, so the bar is always 4 high and fills
        // the width.
        ComposeOutlines.layout(composer, LinearPolicy(-1, 0f), (modifier ?: ModifierCompanion.instance).then(SizeElement(height = 4f, fillWidth = 1f))) { node ->
            node.kind = LayoutNode.IMAGE
        }
    }

    /** An icon above a text, centred: what a screen shows instead of an empty list. */
    @JvmStatic
    fun emptyNotice(icon: Int, textRes: Int, modifier: Modifier?, iconModifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        ComposeOutlines.layout(composer, LinearPolicy(1, 8f), (modifier ?: ModifierCompanion.instance).then(SizeElement(fillWidth = 1f))) {
            IconKt.Icon(UiKit.painterResource(icon, composer, 0), null, iconModifier, 0L, composer, 0, 12)
            text(ComposeUtils.string(textRes, composer), typography(composer).titleMedium, colors(composer).outline, composer)
        }
    }

    /** The Repository screen's online modules; tapping a card opens the module's View/{moduleId}. */
    @JvmStatic
    fun repositoryList(list: List<*>, navController: NavController, itemSlot: Any?, composer: Composer, changed: Int) {
        composer.startRestartGroup(1394830592)
        // The holder is remembered, so it is made once for this place in the composition and kept
        // across recompositions.
        val state = composer.remember { FontFamilyHolder(0, 0) } as FontFamilyHolder
        ModuleList(list, state, navController, composer, 0)
        // When only this scope is invalidated, the function runs again with the same arguments and
        // bit 1 set in changed.
        composer.endRestartGroup()?.updateScope { c, _ -> repositoryList(list, navController, itemSlot, c as Composer, changed or 1) }
    }

    /**
     * The online modules as cards, with their installed and update marks and, as the repository menu
     * asks, icon, licence and updated time; tapping one opens the module's View/{moduleId}.
     */
    @JvmStatic
    fun ModuleList(list: List<*>, state: FontFamilyHolder, navController: NavController, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1405473036)
        ComposeOutlines.layout(composer, LinearPolicy(1, 8f), SizeElement(fillWidth = 1f)) {
            // The menu is read once for the whole list, and every card's optional lines follow it.
            val menu = (composer.consume(UserPreferencesKt.LocalUserPreferences) as UserPreferences).repositoryMenu
            for (item in list) {
                val module = (item as StatedModule).module
                // Cards are keyed by module id, so each card's remembered state moves with it when
                // the list reorders.
                composer.startMovableGroup(-1645068522, module.id)
                val open = {
                    navController.navigate("View/" + module.id, null)
                    Unit.INSTANCE
                }
                // The whole card is the click target, padding included.
                val card = PaddingElement(16f, 8f, 16f, 8f).then(SizeElement(fillWidth = 1f)).then(ClickableElement(true, open))
                ComposeOutlines.layout(composer, LinearPolicy(1, 2f), card) {
                    line(1, menu.showIcon, composer) { IconKt.Icon(UiKit.painterResource(R.drawable.cloud, composer, 0), null, null, 0L, composer, 0, 12) }
                    text(module.name, typography(composer).titleSmall, 0L, composer)
                    text(ComposeUtils.formattedString(R.string.module_version_author, arrayOf(VersionUtils.formatVersion(module.versionCode, module.version), module.author), composer),
                        typography(composer).bodySmall, colors(composer).onSurfaceVariant, composer)
                    text(module.description, typography(composer).bodySmall, colors(composer).outline, composer)
                    line(2, item.state.installed, composer) { text(ComposeUtils.string(R.string.view_module_installed, composer), typography(composer).labelSmall, colors(composer).primary, composer) }
                    line(3, item.state.updatable, composer) { text(ComposeUtils.string(R.string.module_update_available, composer), typography(composer).labelSmall, colors(composer).primary, composer) }
                    // The licence line needs both the menu's setting and the item's hasLicense.
                    line(4, menu.showLicense && item.state.hasLicense, composer) { text(module.track.license, typography(composer).labelSmall, colors(composer).onSurfaceVariant, composer) }
                    line(5, menu.showUpdatedTime, composer) {
                        text(ComposeUtils.formattedString(R.string.module_update_at, arrayOf(CommonUtils.formatTimestamp(item.state.lastUpdated)), composer),
                            typography(composer).bodySmall, colors(composer).outline, composer)
                    }
                }
                composer.endMovableGroup()
            }
        }
        composer.endRestartGroup()?.updateScope(ComposeLambdaWrapper(list, state, navController, changed, 3))
    }

    /**
     * The Modules screen's installed modules as cards (ModuleSurface): dimmed and struck through as
     * their state asks, the enable switch beside the name, the progress of a running operation or of
     * the update's download, and ModuleItemContent's update row and buttons. The update row opens
     * the newest online version's download sheet (getVersionItem: ModulesListAction's kind 0,
     * getProgress its kind 1).
     */
    @JvmStatic
    fun modulesList(
        list: List<*>, navController: NavController, itemSlot: Any?, getModuleOps: (Any?) -> Any?, getVersionItem: (Any?) -> Any?,
        getProgress: (Any?) -> Any?, contentSlot: Any?, composer: Composer, changed: Int,
    ) {
        composer.startRestartGroup(-1021893950)
        val context = UiKit.context(composer)
        // Read so that a download's progress recomposes the cards.
        FlowStates.collectAsState(DownloadService.progressFlow, null, composer).getValue()
        ComposeOutlines.layout(composer, LinearPolicy(1, 8f), SizeElement(fillWidth = 1f)) {
            for (item in list) {
                val module = item as LocalModule
                composer.startMovableGroup(-1645068522, module.id)
                // The ops are remembered without keys inside the id group, so getModuleOps runs
                // once per card. A later LocalModule with the same id keeps the ops made for the
                // first one.
                val opsState = composer.remember { MutableStateHolder(CapturedAction(getModuleOps, 3, module).invoke()) } as State
                val ops = opsState.getValue() as ModulesViewModel.ModuleOps
                // This flag records whether this card's download sheet is open. It is kept per
                // card across recompositions.
                val open = composer.remember { MutableStateHolder(false) } as MutableStateHolder
                val version = getVersionItem(module) as VersionItem?
                // A finished operation's state stands until the list is read again from the root service.
                val state = ops.model.operations[module.id] as ModuleState? ?: module.state
                // Only ENABLE counts as enabled. DISABLE and REMOVE both draw the card at 0.5
                // alpha instead of 1.
                val enabled = state == ModuleState.ENABLE
                val removed = state == ModuleState.REMOVE
                val switch = { c: Any?, _: Any? ->
                    Switches.Switch(enabled, { checked: Any? -> if (checked == true) ops.enable() else ops.disable(); Unit.INSTANCE }, null, null, !ops.isOpsRunning(), null, null, c as Composer, 0, 0)
                }
                // 0x40: no footer.
                ComposeHelpers.ModuleSurface(module, getProgress(version) as Float, ops.isOpsRunning(), if (enabled) 1f else 0.5f,
                    if (removed) TextDecoration.LineThrough else null, switch, null,
                    ModuleItemContent(version, module, !ops.isOpsRunning(), open, opsState), composer, 0, 0x40)
                // The sheet sits in a group of its own, keyed 1, because it comes and goes.
                composer.startReplaceableGroup(1)
                // Opening needs an online version as well. With a null version, the open flag
                // alone shows nothing.
                if (open.getValue() == true && version != null) {
                    val downloader = { install: Any? ->
                        SwitchItem.getViewModelScope(ops.model).launch { downloadVersion(ops.model.userPreferencesRepository, module.name, version, context, InstallOnDownload(install == true, context, 1)) }
                        Unit.INSTANCE
                    }
                    DownloadSheet(version, Environment.isSupported(), downloader, BooleanStateSetter(open, 1), composer, 0)
                }
                composer.endReplaceableGroup()
                composer.endMovableGroup()
            }
        }
        composer.endRestartGroup()?.updateScope { c, _ ->
            modulesList(list, navController, itemSlot, getModuleOps, getVersionItem, getProgress, contentSlot, c as Composer, changed or 1)
        }
    }

    /** The Modules screen's top bar: its title and a search button, or the query field while searching. */
    @JvmStatic
    fun searchBar(viewModel: ModulesViewModel, composer: Composer) {
        // isSearch chooses between the title with a search button and the query field.
        val searching = viewModel.isSearch.getValue() as Boolean
        // The query is empty until the query flow emits.
        val query = FlowStates.collectAsState(viewModel.query, "", composer).getValue() as String
        val title: (Any?, Any?) -> Any? = { tc, _ ->
            TextKt.Text(ComposeUtils.string(R.string.page_modules, tc as Composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, tc, 0, 0, 131070)
        }
        val actions: (Any?, Any?, Any?) -> Any? = { _, ac, _ ->
            if (!searching) ComposableContent.Button({ viewModel.openSearch(); Unit.INSTANCE }, null, true, null, null, { _, bc, _ ->
                TextKt.Text(ComposeUtils.string(R.string.search, bc as Composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, bc, 0, 0, 131070)
            }, ac as Composer, 0, 0)
            Unit.INSTANCE
        }
        PackedValue.SearchField(searching, query, { text: Any? -> viewModel.search(text as String); Unit.INSTANCE }, { viewModel.closeSearch(); Unit.INSTANCE },
            title, null, null, actions, null, null, null, composer, 0, 0, 0x20 or 0x40 or 0x100 or 0x200)
    }

    /** A single-line text field showing value; each edit goes to onValueChange. */
    @JvmStatic
    fun textField(value: String, onValueChange: (Any?) -> Any?, modifier: Modifier?, composer: Composer) {
        // Edits only go to onValueChange. The field shows value, so its text changes only when the
        // caller passes new text.
        ComposeOutlines.layout(composer, LinearPolicy(-1, 0f), (modifier ?: ModifierCompanion.instance).then(SizeElement(fillWidth = 1f))) { node ->
            node.kind = LayoutNode.FIELD
            node.text = value
            node.onValueChange = onValueChange
        }
    }
}

/** Slots of the modules list's cards. */
object ModulesListSlots {

    /** The list's item slot, which ScaffoldContentLambda passes on: nothing more per item. */
    @JvmStatic
    fun c(): Any? = null
}

/** The screens' view models, made once per place in the composition through the generated factory. */
object ScreenViewModels {
    /** The generated view model factory (keys fH, aI, WT, gU, k00) over the application's component. */
    @JvmStatic
    fun factory(): ViewModelFactory {
        // Each call makes a new factory over the same application component.
        val holder = ComponentHolder.forApplication()
        return ViewModelFactory(1, ViewModelBuilder(holder, ViewModelComponentFactory(holder)))
    }

    /** The view model of modelClass made through the factory, with the route's arguments. */
    @JvmStatic
    fun create(modelClass: Class<*>, arguments: Bundle): ViewModel =
        factory().create(modelClass, ViewModelExtras().apply { set(CreationExtrasKey.DEFAULT_ARGS_KEY, arguments) }) as ViewModel

    /**
     * The group is keyed by the class name's hash, so view models of different classes at one
     * place get separate remembered slots.
     */
    @JvmStatic
    fun get(modelClass: Class<*>, composer: Composer): ViewModel {
        composer.startReplaceableGroup(modelClass.name.hashCode())
        // The model is made with an empty Bundle, so a model made here sees no route arguments. It
        // is made once and kept while this place stays composed.
        val model = composer.remember { create(modelClass, Bundle()) } as ViewModel
        composer.endReplaceableGroup()
        return model
    }

    /** Holds a screen's view model while the screen is composed; cleared when it leaves. */
    class Holder(@JvmField val viewModel: ViewModel) : RememberObserver {
        override fun onRemembered() {}

        /**
         * Forgotten and abandoned both clear the model, so a model that was remembered but never
         * committed is cleared too.
         */
        override fun onForgotten() = viewModel.clear()

        override fun onAbandoned() = viewModel.clear()
    }
}

/** The Modules route's screen; the Repository route's is PackedValue.AppNavHost (RepositoryScaffold.kt). */
object ModuleScreens {
    @JvmStatic
    fun modules(navController: NavController, composer: Composer) {
        // The screen gets the same view model on every recomposition, from its remembered slot.
        val viewModel = ScreenViewModels.get(ModulesViewModel::class.java, composer) as ModulesViewModel
        // The list is empty until localFlow first emits.
        val modules = FlowStates.collectAsState(viewModel.localFlow, emptyList<Any?>(), composer)
        // Leaving the screen closes its search (ActionLambda2's kind 4).
        Effects.disposableEffect(viewModel, { ActionLambda2(4, viewModel).invoke(it) }, composer)
        ComposeOutlines.layout(composer, LinearPolicy(1, 0f), SizeElement(fillWidth = 1f)) {
            ModuleLists.searchBar(viewModel, composer)
            InstallScreen.installButton(viewModel, composer)
            // Menu changes made from the top bar are stored through the view model.
            ComposeUpdater.setupMenu({ menu -> viewModel.setModulesMenu(menu as ModulesMenu); Unit.INSTANCE }, composer, 0)
            ScaffoldContentLambda(viewModel, navController, null, modules, 0).invoke(ItemProvider(0f, 0f, 0f, 0f), composer, 0)
        }
    }
}
