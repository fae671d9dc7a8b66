package com.garsato.mrepo

import android.content.Context
import kotlinx.coroutines.launch

/*
 * The parts of the Repository screen's scaffold (PackedValue.AppNavHost): its top bar with search and
 * the sort and pin menu, its pull-to-refresh state, its body, and the restart lambdas of
 * PackedValue's composables.
 */

/** The route's NavController, which the scaffold's body opens a module's View/{moduleId} with. */
object RepositoryLocals {
    /**
     * The default is null, so only composables under content can read a NavController from it.
     */
    @JvmField val LocalNavController = CompositionLocal(null)

    /** The Repository route: AppNavHost with the route's NavController in scope. */
    @JvmStatic
    fun content(navController: NavController, composer: Composer) {
        // The NavController is provided before AppNavHost so its body can read it, and
        // endProviders must pair with this call.
        composer.startProviders(arrayOf(LocalNavController provides navController))
        PackedValue.AppNavHost(navController, null, composer, 0, 2)
        composer.endProviders()
    }
}

/** Pull-to-refresh's threshold, in dp. */
object RefreshDefaults {
    @JvmField val threshold = 80f
}

/** A pull-to-refresh: onRefresh holds the action a pull (or the refresh button) runs. */
class RefreshState(refresh: () -> Any?) {
    /**
     * The action is held in state, so a new one can replace the old without a new RefreshState.
     */
    @JvmField val onRefresh = MutableStateHolder(refresh)

    /**
     * The action is read at each call, so the current one runs; it was set as a () -> Any?, so the
     * cast holds.
     */
    @Suppress("UNCHECKED_CAST")
    fun refresh() {
        (onRefresh.getValue() as () -> Any?).invoke()
    }

    companion object {
        /** Nothing of the state outlives the screen: a new one is made on restore. */
        @JvmField val SAVER = StateSaver({ null }, { null })
    }
}

/** Makes the remembered RefreshState with the current refresh action. */
class RefreshStateInit(@JvmField val refreshingOffset: Int, @JvmField val threshold: Float, @JvmField val refresh: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = RefreshState(refresh)
}

/** A pull's action: the view model fetches the repositories again. */
class RefreshAction(@JvmField val viewModel: RepoViewModel, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // RepoViewModel.refresh sets loading before it fetches, so the list shows loading at once.
        viewModel.refresh()
        return Unit.INSTANCE
    }
}

/** The view model and context the body gets beside its state; it closes the search when run. */
class ContextAction(@JvmField val viewModel: RepoViewModel, @JvmField val kind: Int, @JvmField val context: Context) : () -> Any? {
    override fun invoke(): Any? {
        viewModel.closeSearch()
        return Unit.INSTANCE
    }
}

/**
 * The top bar: SearchField with the page title, or the query field while searching; its actions are
 * the search button, refresh, and the sort and pin options of the repository menu.
 */
class TopBarSlotContent(
    @JvmField val viewModel: RepoViewModel, @JvmField val scrollBehavior: AppBarScrollBehavior,
    @JvmField val navController: NavController, @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, changed: Any?): Any? {
        val composer = c as Composer
        // isSearch is read during composition, so opening or closing the search recomposes the
        // bar.
        val searching = viewModel.isSearch.getValue() as Boolean
        composer.startReplaceableGroup(-1312047036)
        // The field's text is remembered apart from the view model's query, and both are cleared
        // on close.
        val query = composer.remember { MutableStateHolder("") } as MutableStateHolder
        composer.endReplaceableGroup()
        // The shown text and the view model's filter change together.
        val onQueryChange = { text: Any? ->
            query.setValue(text)
            viewModel.search(text as String)
            Unit.INSTANCE
        }
        // Clearing both keeps the field and the list in step after a close.
        val onClose = {
            query.setValue("")
            viewModel.closeSearch()
            Unit.INSTANCE
        }
        val title: (Any?, Any?) -> Any? = { tc, _ ->
            TextKt.Text(ComposeUtils.string(R.string.page_repository, tc as Composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, tc, 0, 0, 131070)
        }
        // searching is captured at composition, so the search button stays hidden while a query is
        // typed.
        val actions: (Any?, Any?, Any?) -> Any? = { _, ac, _ -> actions(ac as Composer, searching) }
        // The defaults bits 0x20, 0x40, 0x100 and 0x200 let modifier, navigationIcon, insets and
        // colors take their defaults.
        PackedValue.SearchField(searching, query.getValue() as String, onQueryChange, onClose, title, null, null, actions, null, null, scrollBehavior,
            composer, 0, 0, 0x20 or 0x40 or 0x100 or 0x200)
        return Unit.INSTANCE
    }

    private fun button(text: String, onClick: () -> Any?, composer: Composer) {
        ComposableContent.Button(onClick, null, true, null, null, { _, bc, _ ->
            TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, bc as Composer, 0, 0, 131070)
        }, composer, 0, 0)
    }

    private fun actions(composer: Composer, searching: Boolean): Any? {
        // Search shows only outside a search; refresh and the menu always show.
        if (!searching) button(ComposeUtils.string(R.string.search, composer), { viewModel.openSearch(); Unit.INSTANCE }, composer)
        button(ComposeUtils.string(R.string.refresh, composer), RefreshAction(viewModel, 2), composer)
        val preferences = composer.consume(UserPreferencesKt.LocalUserPreferences) as UserPreferences
        // Saving the menu is enough, because RepoViewModel's preferences collector re-sorts the
        // list.
        val setMenu: (Any?) -> Any? = { value ->
            viewModel.viewModelScope.launch { viewModel.userPreferencesRepository.setRepositoryMenu(value as ModuleListOptions) }
            Unit.INSTANCE
        }
        // The menu button: its sheet (MenuLambda's kind 0, ComposeUpdater.showScreen) has the sort order and the pins.
        composer.startReplaceableGroup(-1312045120)
        // This holds whether the menu sheet is open, in its own group so it survives recomposition
        // of the bar.
        val open = composer.remember { MutableStateHolder(false) } as MutableStateHolder
        ComposableContent.iconButton(BooleanStateSetter(open, 16), null, true, null, null,
            SwitchItem.composableLambda(-677910744, MenuLambda(open, preferences, setMenu, 0), composer), composer, 0, 30)
        composer.endReplaceableGroup()
        return Unit.INSTANCE
    }
}

/** The body: a refresh while loading, then the online modules (ScaffoldContentLambda's kind 1). */
class ScaffoldBodyContent(
    @JvmField val refreshState: RefreshState, @JvmField val viewModel: RepoViewModel, @JvmField val contextAction: ContextAction, @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(padding: Any?, c: Any?, changed: Any?): Any? {
        val composer = c as Composer
        // This needs RepositoryLocals.content above it, which provides the route's NavController.
        val navController = composer.consume(RepositoryLocals.LocalNavController) as NavController
        // The padding goes on unchanged, and ScaffoldContentLambda draws the modules from
        // viewModel.modules.
        ScaffoldContentLambda(viewModel, navController, null, viewModel.modules, 1).invoke(padding, composer, 0)
        return Unit.INSTANCE
    }
}

/** While searching, the bar's navigation icon: a close button that leaves the search. */
class CloseIconContent(@JvmField val onClose: () -> Any?, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, changed: Any?): Any? {
        val composer = c as Composer
        ComposableContent.Button(onClose, null, true, null, null, { _, bc, _ ->
            TextKt.Text(ComposeUtils.string(R.string.close, bc as Composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, bc, 0, 0, 131070)
        }, composer, 0, 0)
        return Unit.INSTANCE
    }
}

/** While searching, the bar's title: the query field. */
class QueryFieldContent(@JvmField val query: String, @JvmField val kind: Int, @JvmField val onQueryChange: (Any?) -> Any?) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, changed: Any?): Any? {
        ModuleLists.textField(query, { onQueryChange.invoke(it) }, null, c as Composer)
        return Unit.INSTANCE
    }
}

/** The gap after a setting's icon: the row's start padding. */
class IconSpacingCalculation(@JvmField val padding: ItemProvider, @JvmField val density: Density, @JvmField val kind: Int) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? = BoxedDp(padding.start)
}

object SettingDefaults {
    /**
     * Setting rows use a 24 dp icon and a 16 dp end gap.
     */
    @JvmField val iconSize = 24f
    @JvmField val endPadding = 16f

    /** A setting row's title and description styles and colours. */
    @JvmStatic fun textStyles(composer: Composer): DialogTextStyles {
        val typography = composer.consume(TypographyKt.LocalTypography) as Typography
        val colors = composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme
        // The title uses onSurface with titleMedium, and the description uses outline with
        // bodyMedium.
        return DialogTextStyles(colors.onSurface, colors.outline, typography.titleMedium, typography.bodyMedium)
    }
}

// The restart lambdas: each composes its composable again with the arguments it was given.

class ColorStyleRestartLambda(val color: Long, val style: TextStyle, val content: (Any?, Any?) -> Any?, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, f: Any?): Any? {
        // changed or 1 forces a recompose, and updateChangedFlags carries the other flags into the
        // restart.
        PackedValue.ProvideContentColorAndStyle(color, style, content, c as Composer, ComposeUtils.updateChangedFlags(changed or 1))
        return Unit.INSTANCE
    }
}

class SearchFieldRestartLambda(
    val searching: Boolean, val query: String, val onQueryChange: (Any?) -> Any?, val onClose: () -> Any?, val title: ((Any?, Any?) -> Any?)?,
    val modifier: Modifier?, val navigationIcon: ((Any?, Any?) -> Any?)?, val actions: ((Any?, Any?, Any?) -> Any?)?, val insets: AppBarInsets?,
    val colors: AppBarColors?, val behavior: AppBarScrollBehavior?, val changed: Int, val changed1: Int, val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, f: Any?): Any? {
        // Only the first flag word gets the force bit; changed1 and defaults carry over as they
        // are.
        PackedValue.SearchField(searching, query, onQueryChange, onClose, title, modifier, navigationIcon, actions, insets, colors, behavior,
            c as Composer, ComposeUtils.updateChangedFlags(changed or 1), ComposeUtils.updateChangedFlags(changed1), defaults)
        return Unit.INSTANCE
    }
}

class NavHostRestartLambda(val navController: NavController, val viewModel: RepoViewModel?, val changed: Int, val defaults: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, f: Any?): Any? {
        // defaults passes on which arguments were left out, so they take their defaults again.
        PackedValue.AppNavHost(navController, viewModel, c as Composer, ComposeUtils.updateChangedFlags(changed or 1), defaults)
        return Unit.INSTANCE
    }
}

class SwitchSettingItemRestartLambda(
    val title: String, val desc: String, val checked: Boolean, val onCheckedChange: (Any?) -> Any?, val modifier: Modifier?, val padding: ItemProvider?,
    val styles: DialogTextStyles?, val source: InteractionSource?, val icon: Int?, val enabled: Boolean, val changed: Int, val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, f: Any?): Any? {
        PackedValue.SwitchSettingItem(title, desc, checked, onCheckedChange, modifier, padding, styles, source, icon, enabled, c as Composer,
            ComposeUtils.updateChangedFlags(changed or 1), defaults)
        return Unit.INSTANCE
    }
}
