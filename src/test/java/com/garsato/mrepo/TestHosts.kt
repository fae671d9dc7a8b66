package com.garsato.mrepo

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

// The working mode's root provider: binds the root service as the host would.
object StandInProvider : RootServiceController {
    override fun getName() = "stand-in"

    override fun isSupported() = true

    override fun bind(connection: UserServiceConnection) {
        ServiceBase.bindService(Intent().setComponent(ComponentName(RuntimeEnvironment.getApplication(), BinderService::class.java)), connection)
    }

    /**
     * Unbinding does nothing, so the service stays bound.
     */
    override fun unbind(connection: UserServiceConnection) {}

    /**
     * Always reports success, so the mode acts as if root were granted.
     */
    override suspend fun awaitResult(): Any = true
}

// The view models as the screens get them: through the generated factory, with the App's repositories.
fun createViewModel(modelClass: Class<*>, args: Bundle = Bundle()) =
    ViewModelFactory(1, ViewModelBuilder(ComponentHolder.forApplication(), ViewModelComponentFactory(ComponentHolder.forApplication())))
        .create(modelClass, ViewModelExtras().apply { set(CreationExtrasKey.DEFAULT_ARGS_KEY, args) })

// A screen's view tree, and the texts it shows.
fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

/**
 * Texts of every TextView in pre-order, root first.
 */
fun texts(root: View) = views(root).filterIsInstance<TextView>().map { it.text.toString() }

// Screens load and recompose on the main looper and the database's and root shell's threads.
fun waitFor(tries: Int, condition: () -> Boolean) {
    // Each try idles the main looper, checks, then sleeps 50 ms. 100 tries wait about 5 s.
    repeat(tries) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(50)
    }
    // One last check after the final sleep makes the failure an assertion.
    assertTrue(condition())
}
