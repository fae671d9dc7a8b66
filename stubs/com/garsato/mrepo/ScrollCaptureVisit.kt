/*
 * Stand-in for Compose's scroll-capture candidate visit, which ScrollCaptureHelper calls under the
 * shrunk class name it shares with the app's ErrorDialog.kt (one multifile class ErrorDialogKt).
 */
@file:JvmName("ErrorDialogKt")
@file:JvmMultifileClass

package com.garsato.mrepo

/**
 * Visits node's subtree and hands each scrollable node (its depth, viewport and coordinates) to
 * onCandidate. A SemanticsNode here has no children and no scroll action (see ScrollCaptureNames.kt).
 */
fun visitScrollCaptureCandidates(node: SemanticsNode, depth: Int, onCandidate: (Any?) -> Any?) {
}
