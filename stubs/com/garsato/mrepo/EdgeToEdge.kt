/*
 * Stand-ins for androidx.activity's edge-to-edge parts (not on the classpath here): SystemBarStyle
 * (BarStyle), its dark-mode checks, Color.toArgb and EdgeToEdge.enable (SystemBars.applyStyles), which
 * draws behind the bars, sets their scrim colours and their light or dark icons on the window.
 */
package com.garsato.mrepo

import android.content.res.Resources
import android.os.Build
import android.view.WindowInsetsController

/** SystemBarStyle: nightMode 0 follows detectDarkMode, 1 is always light, 2 always dark. */
class BarStyle(
    @JvmField val lightScrim: Int,
    @JvmField val darkScrim: Int,
    @JvmField val nightMode: Int,
    @JvmField val detectDarkMode: (Resources) -> Boolean,
) {
    fun scrim(isDark: Boolean) = if (isDark) darkScrim else lightScrim
}

/** A dark-mode check answering the theme's own dark flag. */
class DarkModeCheck(private val isDark: Boolean) : (Resources) -> Boolean {
    override fun invoke(resources: Resources) = isDark
}

object DarkModeChecks {
    @JvmField val forDark: (Resources) -> Boolean = { true }
    @JvmField val forLight: (Resources) -> Boolean = { false }
}

object ColorConversions {
    @JvmStatic fun toArgb(color: Long) = Colors.toArgb(color)
}

object SystemBars {
    /** EdgeToEdge.enable: content goes behind both bars; each bar's icons contrast its scrim. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun applyStyles(activity: HostActivity, statusBarStyle: BarStyle, navigationBarStyle: BarStyle) {
        // Unlike EdgeToEdge.enable, this stub never touches the display-cutout mode or the bars'
        // contrast enforcement.
        val window = activity.window
        val resources = activity.resources
        val statusBarIsDark = statusBarStyle.detectDarkMode(resources)
        val navigationBarIsDark = navigationBarStyle.detectDarkMode(resources)
        window.statusBarColor = statusBarStyle.scrim(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.scrim(navigationBarIsDark)
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(false)
            val light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
            val appearance = (if (statusBarIsDark) 0 else WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) or
                (if (navigationBarIsDark) 0 else WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
            window.insetsController?.setSystemBarsAppearance(appearance, light)
        } else {
            var flags = android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE or android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            if (!statusBarIsDark) flags = flags or android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            if (!navigationBarIsDark) flags = flags or android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            window.decorView.systemUiVisibility = flags
        }
    }
}
