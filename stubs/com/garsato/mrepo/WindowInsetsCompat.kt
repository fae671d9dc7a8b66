/*
 * Stand-ins for androidx.core's WindowInsetsCompat, its builder base and Insets under the names
 * the copied builder uses (the served package names them otherwise); each hands on to the
 * platform's WindowInsets.
 */
package com.garsato.mrepo

import android.view.View
import android.view.WindowInsets

/** androidx.core's Insets: four edges in pixels. */
class Insets(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int) {
    fun toPlatform(): android.graphics.Insets = InsetsFactory.of(left, top, right, bottom)
}

class WindowInsetsCompat private constructor(private val insets: WindowInsets?) {
    /** The insets that consumers override, kept beside the platform's. */
    class Impl {
        @JvmField var overridden: Array<Insets?>? = null

        fun setOverriddenInsets(insets: Array<Insets?>?) {
            overridden = insets
        }
    }

    @JvmField val impl = Impl()

    fun toWindowInsets(): WindowInsets? = insets

    companion object {
        @JvmStatic
        fun fromPlatform(view: View?, insets: WindowInsets) = WindowInsetsCompat(insets)
    }
}

/** The builder's base: the insets it was built from and the consumed insets it hands on. */
abstract class WindowInsetsBuilderBase(@JvmField val source: WindowInsetsCompat?) {
    @JvmField var consumedInsets: Array<Insets?>? = null

    constructor() : this(null)

    /** Applies the insets set by type; the copied builder sets each kind through its own setter. */
    fun applyTypes() {}

    abstract fun build(): WindowInsetsCompat
    open fun setSystemWindowInsets(insets: Insets) {}
    open fun setStableInsets(insets: Insets) {}
    open fun setSystemGestureInsets(insets: Insets) {}
    open fun setTappableElementInsets(insets: Insets) {}
    open fun setMandatorySystemGestureInsets(insets: Insets) {}
}

object WindowInsetsApi {
    @JvmStatic
    fun newBuilder() = WindowInsets.Builder()

    @Suppress("DEPRECATION")
    @JvmStatic
    fun setStableInsets(builder: WindowInsets.Builder, insets: android.graphics.Insets) {
        builder.setStableInsets(insets)
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun setSystemGestureInsets(builder: WindowInsets.Builder, insets: android.graphics.Insets) {
        builder.setSystemGestureInsets(insets)
    }
}

object WindowInsetsApi29 {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun setSystemWindowInsets(builder: WindowInsets.Builder, insets: android.graphics.Insets) {
        builder.setSystemWindowInsets(insets)
    }
}
