/*
 * Stand-in for Compose UI's FocusOwnerImpl: the transaction manager of one host view, and
 * clearFocus. Focus here is the states kept in the targets.
 */
package androidx.compose.ui.focus

import android.view.View
import com.garsato.mrepo.ComposeHostView
import com.garsato.mrepo.FocusController
import com.garsato.mrepo.FocusTargetState
import com.garsato.mrepo.FocusTransaction

class FocusOwnerImpl(private val host: ComposeHostView) : FocusController {
    @JvmField val focusTransactionManager = FocusTransaction()

    /**
     * clearFocus: every focused target goes Inactive in one transaction. A Captured target keeps its
     * focus unless force; clearOwnerFocus also takes Android focus from the host view. The direction
     * (Exit) would only pick exit callbacks, which no node here has.
     */
    fun clearFocus(focusDirection: Int, force: Boolean, clearOwnerFocus: Boolean): Boolean {
        if (!force && focusTransactionManager.focused.any { it.getFocusState() == FocusTargetState.Captured }) return false
        if (focusTransactionManager.active) FocusTransaction.cancel(focusTransactionManager)
        focusTransactionManager.active = true
        try {
            for (target in focusTransactionManager.focused.toList()) focusTransactionManager.states.put(target, FocusTargetState.Inactive)
        } finally {
            FocusTransaction.commit(focusTransactionManager)
        }
        if (clearOwnerFocus) (host as? View)?.clearFocus()
        return true
    }
}
