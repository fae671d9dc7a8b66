@file:JvmName("ErrorDialogKt")
@file:JvmMultifileClass

package com.garsato.mrepo

import com.garsato.mrepo.SettingsScreens.text

// A failure's dialog, and the Repositories settings' item that shows one when its update fails.

/** A dialog titled name that shows message; its OK (or dismissing it) runs onClose. */
fun ErrorDialog(name: String, message: String, onClose: () -> Any?, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1408452574)
    // OK and dismissing both run onClose, so the caller decides what closing clears.
    Dialogs.AlertDialog(onClose, { c, _ ->
        ComposableContent.Button(onClose, null, true, null, null, { _, bc, _ ->
            text(ComposeUtils.string(R.string.settings_ok, bc as Composer), null, bc)
        }, c as Composer, 0, 0)
    }, null, { c, _ ->
        text(name, (c as Composer).let { SettingsScreens.typography(it).titleMedium }, c)
    }, { c, _ ->
        text(message, null, c as Composer)
    }, composer)
    composer.endRestartGroup()?.updateScope(ComposeLambdaWrapper(name, message, onClose, changed, 5))
}

/**
 * One repository of the Repositories settings (RepoItem): its update reports to onUpdate's callback,
 * and a failure shows in an error dialog until it is closed; delete hands the repository to onDelete.
 */
fun RepositoryItem(repo: RepoEntry, toggle: (Any?) -> Any?, onUpdate: (Any?, Any?) -> Any?, onDelete: (Any?) -> Any?, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1531244316)
    // The flag is remembered, so a failure stays shown across recompositions until its dialog is
    // closed.
    val failure = composer.remember { MutableStateHolder(false) } as MutableStateHolder
    val message = composer.remember { MutableStateHolder("") } as MutableStateHolder
    RepoItem(repo, toggle, ActionRunnable(onUpdate, repo, failure, message, 4), { onDelete.invoke(repo) }, composer, 0)
    // The dialog gets its own group, so its appearing doesn't shift the slots after it.
    composer.startReplaceableGroup(1)
    if (failure.getValue() == true) {
        // Closing only clears the flag; the message stays until the next failure overwrites it.
        ErrorDialog(repo.name, message.getValue() as String, { failure.setValue(false); Unit.INSTANCE }, composer, 0)
    }
    composer.endReplaceableGroup()
    composer.endRestartGroup()?.updateScope(ComposableRestartLambda(repo, toggle, onUpdate, onDelete, changed))
}
