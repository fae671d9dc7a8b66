// Stand-in of Compose's size modifiers as PackedValue calls them (SizeKt): each adds the plain
// element the layout stand-in reads.
package androidx.compose.foundation.layout

import com.garsato.mrepo.Modifier
import com.garsato.mrepo.SizeElement

object SizeKt {
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.then(SizeElement(fillWidth = fraction))
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.then(SizeElement(size, size))
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.then(SizeElement(width = width))
}
