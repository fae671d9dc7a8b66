/*
 * Stand-in for Material 3's top app bar: a row of the navigation icon, the title and the
 * actions. There is no scrolling collapse: the small title shows only while collapsed.
 */
package com.garsato.mrepo

class TopAppBarColors(
    @JvmField val containerColor: Long,
    @JvmField val scrolledContainerColor: Long,
    @JvmField val navigationIconContentColor: Long,
    @JvmField val titleContentColor: Long,
    @JvmField val actionIconContentColor: Long,
)

/** How the bar answers the content's scrolling; the views here do not collapse it. */
interface TopAppBarScrollBehavior

/** The window insets that a bar keeps clear. */
class WindowInsetsSpec(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)

object TopAppBarKt {
    @JvmStatic
    fun TopAppBar(
        modifier: Modifier?, title: (Any?, Any?) -> Any?, titleTextStyle: TextStyle, smallTitle: (Any?, Any?) -> Any?,
        smallTitleTextStyle: TextStyle, navigationIcon: (Any?, Any?) -> Any?, actions: (Any?, Any?, Any?) -> Any?,
        windowInsets: WindowInsetsSpec, colors: TopAppBarColors, collapsedFraction: Float,
        scrollBehavior: TopAppBarScrollBehavior?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        composer.startRestartGroup(-1350062619)
        // Colours, text styles, window insets and the scroll behaviour are ignored here; Material
        // 3's top bars apply them.
        val chain = (modifier ?: ModifierCompanion.instance).then(SizeElement(fillWidth = 1f))
        ComposeOutlines.layout(composer, LinearPolicy(0, 0f), chain) {
            navigationIcon.invoke(composer, 0)
            ComposeOutlines.layout(composer, LinearPolicy(1, 0f), WeightElement(1f)) {
                val collapsed = collapsedFraction >= 1f
                composer.startReplaceableGroup(if (collapsed) 1 else 0)
                if (collapsed) smallTitle.invoke(composer, 0) else title.invoke(composer, 0)
                composer.endReplaceableGroup()
            }
            ComposeOutlines.layout(composer, LinearPolicy(0, 0f), ModifierCompanion.instance) {
                actions.invoke(RowScopeInstance, composer, 0)
            }
        }
        composer.endRestartGroup()?.updateScope { c, _ ->
            TopAppBar(modifier, title, titleTextStyle, smallTitle, smallTitleTextStyle, navigationIcon, actions,
                windowInsets, colors, collapsedFraction, scrollBehavior, c as Composer, changed or 1, changed1, defaults)
        }
    }
}
