package com.garsato.mrepo.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garsato.mrepo.ActivityLauncher
import com.garsato.mrepo.AppComponent
import com.garsato.mrepo.CapturedAction
import com.garsato.mrepo.ComposableLambda
import com.garsato.mrepo.ComposeContainerView
import com.garsato.mrepo.ComposeContentLambda
import com.garsato.mrepo.InstallViewModel
import com.garsato.mrepo.UserPreferencesRepository

/**
 * Installs the module zip of its intent's Uri and keeps the install's log, which can be saved to a
 * document the user picks. Its content is ComposeContentLambda kind 1: the saved preferences, the
 * app theme and the install screen.
 */
class InstallActivity : Activity() {
    lateinit var userPreferencesRepository: UserPreferencesRepository
    @JvmField val viewModel = InstallViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userPreferencesRepository = AppComponent.instance!!.userPreferencesRepository
        val content = ComposeContainerView(this)
        setContentView(content)
        content.setContent(ComposableLambda(-1003500171, true, ComposeContentLambda(1, this)))
        val uri = intent.data
        if (savedInstanceState == null && uri != null) {
            viewModel.install(this, uri)
        }
    }

    /** Asks for the document that the log is saved to, under the name CapturedAction kind 2 gives it. */
    fun saveLog() {
        val launcher = ActivityLauncher { title ->
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TITLE, title as String)
            startActivityForResult(intent, REQUEST_SAVE_LOG)
        }
        CapturedAction(launcher, 2, viewModel).invoke()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == REQUEST_SAVE_LOG && resultCode == RESULT_OK && uri != null) {
            viewModel.writeLogsTo(contentResolver, uri)
        }
    }

    override fun onDestroy() {
        viewModel.onCleared()
        super.onDestroy()
    }

    companion object {
        private const val REQUEST_SAVE_LOG = 1

        @JvmField val `$stable` = 0
    }
}
