/*
 * Stand-in for androidx.core's splash screen parts that the app's copy (ActivityDrawHelper,
 * SplashScreenHierarchyListener) extends and calls: the impl base holding the activity and its
 * keep-on-screen condition, the content pre-draw listener that holds drawing back while the
 * condition holds, and WindowInsets.Builder.
 */
package com.garsato.mrepo

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets

/** SplashScreen.KeepOnScreenCondition. */
fun interface ReadyCondition {
    fun shouldKeepOnScreen(): Boolean
}

/** SplashScreen's impl base: install() resolves the theme, the condition comes with attachPreDrawListener. */
abstract class SplashHelperBase(@JvmField val host: Any) {
    @JvmField var readyCondition: ReadyCondition = ReadyCondition { false }

    fun install() = resolveTheme()

    abstract fun resolveTheme()

    abstract fun attachPreDrawListener(contentReadiness: ReadyCondition)

    // The post-splash theme: the app's theme names none, so the activity keeps its own.
    open fun applyTheme(theme: Resources.Theme, value: TypedValue) {}
}

/** Holds the content's drawing back while the splash condition holds, then removes itself. */
class ContentPreDrawListener(private val owner: SplashHelperBase, private val view: View, @JvmField val kind: Int) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        if (owner.readyCondition.shouldKeepOnScreen()) return false
        view.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}

object InsetsBuilders {
    @JvmStatic fun create() = WindowInsets.Builder()
}
