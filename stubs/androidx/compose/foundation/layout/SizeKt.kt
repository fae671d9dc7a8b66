// Stand-in of Compose's size and padding modifiers as PackedValue calls them (SizeKt, PaddingKt):
// each adds the plain element the layout stand-in reads.
package androidx.compose.foundation.layout

import com.garsato.mrepo.ItemProvider
import com.garsato.mrepo.Modifier
import com.garsato.mrepo.PaddingElement
import com.garsato.mrepo.SizeElement

object SizeKt {
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.then(SizeElement(fillWidth = fraction))
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.then(SizeElement(size, size))
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.then(SizeElement(width = width))
}

object PaddingKt {
    @JvmStatic fun padding(modifier: Modifier, padding: ItemProvider): Modifier = a.g(modifier, padding)

    /** padding(start, top, end, bottom) with a mask of the sides left at 0. */
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.then(PaddingElement(if (mask and 1 != 0) 0f else start, if (mask and 2 != 0) 0f else top, if (mask and 4 != 0) 0f else end, if (mask and 8 != 0) 0f else bottom))
}
