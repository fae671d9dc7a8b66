// Stand-in of Compose's clickable modifier: a ClickableElement that the layout stand-in answers on a click.
package androidx.compose.foundation

import com.garsato.mrepo.ClickableElement
import com.garsato.mrepo.Modifier

object ClickableKt {
    /**
     * Indication and onClickLabel are ignored here; Compose draws the indication and labels the
     * click for accessibility.
     */
    @JvmStatic fun clickable(modifier: Modifier, interactionSource: Any?, indication: Any?, enabled: Boolean, onClickLabel: String?, onClick: () -> Any?, mask: Int): Modifier =
        modifier.then(ClickableElement(enabled, onClick))
}
