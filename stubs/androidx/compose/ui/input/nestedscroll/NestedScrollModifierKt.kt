// Stand-in of Compose's nestedScroll modifier: nothing scrolls nested in the view stand-in, so the modifier is kept as is.
package androidx.compose.ui.input.nestedscroll

import com.garsato.mrepo.Modifier
import com.garsato.mrepo.ScrollConnection

object NestedScrollModifierKt {
    @JvmStatic fun nestedScroll(modifier: Modifier, connection: ScrollConnection, dispatcher: Any?): Modifier = modifier
}
