/*
 * Composes one repository card for the Repositories settings: name, URL, a module count taken from
 * metadata.size, then a row with the enable switch and the update, share and delete buttons. The
 * update and delete callbacks are handed straight to their buttons. Share is built here from the
 * repository's URL. The restart lambda composes the card again with the same four arguments.
 */
package com.garsato.mrepo

import android.content.Intent

/** One repository: name, URL and module count, the enable switch, update, share and delete. */
fun RepoItem(repo: RepoEntry, toggle: (Any?) -> Any?, update: () -> Any?, delete: () -> Any?, composer: Composer, changed: Int) {
    composer.startRestartGroup(1785632090)
    val context = UiKit.context(composer)
    SettingsScreens.layout(composer, 1) {
        SettingsScreens.text(repo.name, SettingsScreens.typography(composer).titleMedium, composer)
        SettingsScreens.text(repo.url, SettingsScreens.typography(composer).bodySmall, composer)
        // The size from the metadata fills the placeholder of the module-count string.
        SettingsScreens.text(ComposeUtils.formattedString(R.string.settings_repo_modules, arrayOf(repo.metadata.size), composer), null, composer)
        SettingsScreens.layout(composer, 0) {
            SettingsScreens.text(ComposeUtils.string(R.string.settings_repo_enabled, composer), null, composer)
            // the switch hands on a copy of the repository with the new enabled flag
            Switches.Switch(repo.enable, ComposeLambda2(toggle, repo), null, null, true, null, null, composer, 0, 0)
            SettingsScreens.button(ComposeUtils.string(R.string.settings_repo_update, composer), update, composer)
            // Share sends only the URL, as plain text, through the system chooser with no title.
            SettingsScreens.button(ComposeUtils.string(R.string.settings_repo_share, composer), {
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, repo.url)
                context.startActivity(Intent.createChooser(send, null))
                Unit.INSTANCE
            }, composer)
            SettingsScreens.button(ComposeUtils.string(R.string.settings_repo_delete, composer), delete, composer)
        }
    }
    // The scope is null when nothing in the group read state. Otherwise it is given the restart
    // lambda (kind 1).
    composer.endRestartGroup()?.updateScope(ComposableRestartLambda(repo, toggle, update, delete, changed, 1))
}
