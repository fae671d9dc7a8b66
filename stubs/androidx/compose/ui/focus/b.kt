/*
 * Stand-in for Compose UI's FocusOwnerImpl under its obfuscated name: the transaction manager (h)
 * of one host view, and clearFocus (a). Focus here is the states kept in the targets.
 */
package androidx.compose.ui.focus

import android.view.View
import com.garsato.mrepo.ComposeHostView
import com.garsato.mrepo.FocusController
import com.garsato.mrepo.FocusTargetState
import com.garsato.mrepo.FocusTransaction

class b(private val host: ComposeHostView) : FocusController {
    @JvmField val h = FocusTransaction()

    /**
     * clearFocus: every focused target goes Inactive in one transaction. A Captured target keeps its
     * focus unless force; clearOwnerFocus also takes Android focus from the host view. The direction
     * (Exit) would only pick exit callbacks, which no node here has.
     */
    fun a(focusDirection: Int, force: Boolean, clearOwnerFocus: Boolean): Boolean {
        if (!force && h.focused.any { it.getFocusState() == FocusTargetState.Captured }) return false
        if (h.active) FocusTransaction.cancel(h)
        h.active = true
        try {
            for (target in h.focused.toList()) h.states.put(target, FocusTargetState.Inactive)
        } finally {
            FocusTransaction.commit(h)
        }
        if (clearOwnerFocus) (host as? View)?.clearFocus()
        return true
    }
}
