package com.garsato.mrepo

import com.garsato.mrepo.model.json.License
import com.garsato.mrepo.SettingsScreens.text
import kotlinx.coroutines.CoroutineScope

// The About page's licence dialog: the licence fetched by its id as SPDX's licence JSON.

object Licenses {
    /** Where each licence's JSON is served, as <baseUrl><id>.json; a test points it at its own server. */
    @JvmField
    var baseUrl = "https://spdx.org/licenses/"

    /** The licence with this id, through the repositories' HTTP client and JSON codec. */
    suspend fun getLicense(licenseId: String): Result<Any?> =
        RepoHelper.DEFAULT.request("$baseUrl$licenseId.json").mapCatching {
            // A body that isn't licence JSON throws inside mapCatching and fails the Result, so
            // the dialog shows its message.
            JsonCodec(JsonSetup(1)).decode(License::class.java, it as String) as License
        }
}

/**
 * Fetches the licence licenseId when opened and shows its card (ComposeContentLambda kind 3), or
 * the failure's message (ComposeLambda2 kind 2); OK (or dismissing it) runs onClose.
 */
fun LicenseDialog(licenseId: String, onClose: () -> Any?, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1906185302)
    // Both survive recomposition; license stays null until the fetch succeeds.
    val license = composer.remember { MutableStateHolder(null) } as MutableStateHolder
    val message = composer.remember { MutableStateHolder(null) } as MutableStateHolder
    val fetch: suspend CoroutineScope.() -> kotlin.Unit = {
        Licenses.getLicense(licenseId).onSuccess { license.setValue(it) }.onFailure { ComposeLambda2(licenseId, 2, message).invoke(it) }
    }
    @Suppress("UNCHECKED_CAST")
    Effects.launchedEffect(composer, fetch as (Any?, Any?) -> Any?, licenseId)
    Dialogs.AlertDialog(onClose, { c, _ ->
        ComposableContent.Button(onClose, null, true, null, null, { _, bc, _ ->
            text(ComposeUtils.string(R.string.settings_ok, bc as Composer), null, bc)
        }, c as Composer, 0, 0)
    }, null, { c, _ ->
        text(licenseId, (c as Composer).let { SettingsScreens.typography(it).titleMedium }, c)
    }, { c, _ ->
        c as Composer
        val card = license.getValue()
        // Separate groups keep the card's and the message's slots apart as either appears.
        c.startReplaceableGroup(1)
        if (card != null) ComposeContentLambda(3, card).invoke(c, 0)
        c.endReplaceableGroup()
        c.startReplaceableGroup(2)
        (message.getValue() as String?)?.let { text(it, null, c) }
        c.endReplaceableGroup()
    }, composer)
    // Restarts with the same id and callback.
    composer.endRestartGroup()?.updateScope { c, _ -> LicenseDialog(licenseId, onClose, c as Composer, changed or 1) }
}
