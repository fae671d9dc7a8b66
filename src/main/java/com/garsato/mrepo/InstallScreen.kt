package com.garsato.mrepo

import com.garsato.mrepo.ui.activity.InstallActivity
import com.garsato.mrepo.ui.activity.MainActivity

/**
 * InstallActivity's screen (InstallComposables.content): the log top bar, whose save button asks
 * for the document the log goes to, above the install's log lines as they come.
 */
object InstallScreen {
    /**
     * Text with only the text and style given; every other argument keeps its default.
     */
    private fun text(text: String, style: TextStyle?, composer: Composer) =
        TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131070)

    private fun typography(composer: Composer) = composer.consume(TypographyKt.LocalTypography) as Typography

    @JvmStatic
    fun content(composer: Composer) {
        // The cast needs InstallActivity as host; any other host throws ClassCastException.
        val activity = UiKit.context(composer) as InstallActivity
        val viewModel = activity.viewModel
        // Empty and NON until the flows are first read.
        val console = FlowStates.collectAsState(viewModel.console, emptyList<String>(), composer)
        val taskState = FlowStates.collectAsState(viewModel.taskState, TaskState.NON, composer)
        ComposeOutlines.layout(composer, LinearPolicy(1, 0f), SizeElement(fillWidth = 1f)) {
            // Remembered so the bar's collapse state survives recomposition.
            val behavior = composer.remember { CollapsingScrollBehavior(AppBarState(), null, null, ScrollPredicate(0)) } as AppBarScrollBehavior
            // The bar gets the task state so the save button can stay disabled while LOADING.
            logTopBar({ activity.saveLog(); Unit.INSTANCE }, taskState.value as TaskState, behavior, composer, 0)
            // The loader sits in its own group so later slots line up whether or not it shows.
            composer.startReplaceableGroup(-1163447502)
            if (taskState.value == TaskState.LOADING) {
                ModuleLists.loading(null, composer, 0, 1)
            }
            composer.endReplaceableGroup()
            ComposeOutlines.layout(composer, LinearPolicy(1, 0f), PaddingElement(16f, 8f, 16f, 8f).then(SizeElement(fillWidth = 1f))) {
                (console.value as List<*>).forEachIndexed { index, line ->
                    composer.startMovableGroup(-1163431720, index)
                    text(line as String, typography(composer).bodySmall, composer)
                    composer.endMovableGroup()
                }
            }
        }
    }

    /**
     * The top bar: the screen's title, a back button that closes the activity, and the button that
     * saves the log, which waits while the install still runs (event LOADING).
     */
    @JvmStatic
    fun logTopBar(exportLog: () -> Any?, event: TaskState, scrollBehavior: AppBarScrollBehavior, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1897384710)
        val actions: (Any?, Any?, Any?) -> Any? = { _, ac, _ ->
            ComposableContent.Button(exportLog, null, event != TaskState.LOADING, null, null, { _, bc, _ ->
                text(ComposeUtils.string(R.string.install_save, bc as Composer), null, bc)
            }, ac as Composer, 0, 0)
        }
        TopBars.titleBar(ComposeUtils.string(R.string.install, composer), null, UiKit.context(composer), null, true, actions, null, null, scrollBehavior, composer, 0, 0)
        // On restart, the bar is redrawn with the same arguments.
        composer.endRestartGroup()?.updateScope(ComposeLambdaWrapper(exportLog, event, scrollBehavior, changed, 2))
    }

    /**
     * The Modules screen's install button, shown while the list isn't loading and the working mode
     * has root access (CapturedAction kind 4); it picks a module zip for InstallActivity.
     */
    @JvmStatic
    fun installButton(viewModel: ModulesViewModel, composer: Composer) {
        composer.startReplaceableGroup(-1163402219)
        val isScrollingUp = composer.remember { MutableStateHolder(true) } as MutableStateHolder
        // Compared with true, so a null or non-Boolean result hides the button.
        if (CapturedAction(viewModel, 4, isScrollingUp).invoke() == true) {
            // Needs MainActivity as host for its installLauncher.
            val activity = UiKit.context(composer) as MainActivity
            // Picks by the zip MIME type, so the picker offers zip files.
            ComposableContent.Button({ activity.installLauncher.launch("application/zip"); Unit.INSTANCE }, PaddingElement(16f, 8f, 16f, 0f), true, null, null, { _, bc, _ ->
                text(ComposeUtils.string(R.string.install, bc as Composer), null, bc)
            }, composer, 0, 0)
        }
        composer.endReplaceableGroup()
    }
}

