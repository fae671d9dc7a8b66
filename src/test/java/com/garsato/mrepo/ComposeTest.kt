package com.garsato.mrepo

import android.app.Activity
import android.content.res.FontScaleConverter
import android.os.Bundle
import android.os.Looper
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComposeTest {
    private fun show(content: (Any?, Any?) -> Any?): ComposeContainerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ComposeContainerView(activity)
        activity.setContentView(view)
        view.setContent(content)
        return view
    }

    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun rootAccessRowShowsItsTextsAndItsButtonAnswersClicks() {
        var clicks = 0
        val view = show { c, _ ->
            Theme.appTheme(0, false, { tc, _ ->
                RootAccessContent(2, "libsu", true).invoke(tc, 0)
                RootAccessContent(1, { clicks++; kotlin.Unit }, true).invoke(tc, 0)
            }, c as Composer, 0, 0)
        }
        val status = find(view, "Root access: granted") as TextView
        assertEquals(Colors.toArgb(ThemeColors.LIGHT_COLOR_SCHEME.onSecondaryContainer), status.currentTextColor)
        assertNotNull(find(view, "Provider: libsu"))
        val label = find(view, "Back")!!
        assertTrue((label.parent as View).performClick())
        assertEquals(1, clicks)
    }

    @Test
    fun aStateWriteRecomposesWhatReadsIt() {
        val count = MutableStateHolder(0)
        val view = show { c, _ ->
            ComposableLambda(1, true, { composer: Any?, _: Any? ->
                TextKt.Text("Count ${count.value}", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer as Composer, 0, 0, 131070)
            }).invoke(c, 0)
        }
        assertNotNull(find(view, "Count 0"))
        count.value = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(find(view, "Count 1"))
    }

    @Test
    fun effectsLeavingTheCompositionOrEndingWithItAreDisposed() {
        val shown = MutableStateHolder(true)
        var started = 0
        val disposed = ArrayList<String>()
        val view = show { c, _ ->
            ComposableLambda(2, true, { composer: Any?, _: Any? ->
                composer as Composer
                // A conditional sits in its own group, as compiled composables put it.
                composer.startReplaceableGroup(1)
                if (shown.value == true) {
                    Effects.disposableEffect("shown", { scope ->
                        started++
                        (scope as DisposableEffectScope).onDispose { disposed.add("shown") }
                    }, composer)
                }
                composer.endReplaceableGroup()
                Effects.disposableEffect("kept", { scope ->
                    (scope as DisposableEffectScope).onDispose { disposed.add("kept") }
                }, composer)
            }).invoke(c, 0)
        }
        assertEquals(1, started)
        shown.value = false
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("shown"), disposed)

        view.disposeComposition()
        assertEquals(listOf("shown", "kept"), disposed)
        assertFalse(started > 1)
    }

    @Test
    fun spConvertsToPxThroughTheDensity() {
        val identity = object : FontScaleConverter {
            override fun convertDpToSp(dp: Float) = dp
            override fun convertSpToDp(sp: Float) = sp
        }
        assertEquals(20f, DensityWithConverter(2f, 1f, identity).spToPx(TextUnits.create(10f, 4294967296L)), 0f)
    }

    @Test
    fun anOffsetInsideALineTakesTheDirectionOfItsRun() {
        // A right-to-left paragraph with a left-to-right run.
        val text = "\u05D0\u05D1\u05D2 abc"
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, TextPaint(), 1000).build()
        val data = TextLayoutData(TextLayoutInput(CharSequenceSource(text, null, 0)), layout)
        assertEquals(ResolvedDirection.Ltr, textDirectionAt(data, 5))
    }

    @Test
    fun aStoppedEntryIsNotShownAgainByLaterEvents() {
        val entry = NavBackStackEntry(NavDestination("Repository"), Bundle())
        val visible = ArrayList<NavBackStackEntry>()
        val observer = VisibilityObserver(entry, visible, true)
        val owner = object : LifecycleOwner {
            override fun getLifecycle() = throw UnsupportedOperationException()
        }
        observer.onStateChanged(owner, LifecycleEvent.ON_RESUME)
        assertEquals(listOf(entry), visible)
        observer.onStateChanged(owner, LifecycleEvent.ON_STOP)
        observer.onStateChanged(owner, LifecycleEvent.ON_DESTROY)
        assertEquals(emptyList<NavBackStackEntry>(), visible)
    }
}
