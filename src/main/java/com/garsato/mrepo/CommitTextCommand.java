/*
 * Edit command that writes a text into an editing buffer and then moves the cursor relative to
 * that text. The text replaces the composition range when one exists, and otherwise the selection.
 * Equality, hash and toString use only the text string and newCursorPosition.
 */
package com.garsato.mrepo;

public final class CommitTextCommand implements EditCommand {
    public final int newCursorPosition;
    public final CharSequenceSource text;

    public CommitTextCommand(CharSequenceSource charSequenceSource, int i) {
        this.text = charSequenceSource;
        this.newCursorPosition = i;
    }

    public CommitTextCommand(int newCursorPosition, String str) {
        // Wraps the plain string in a CharSequenceSource and forwards the cursor position to the
        // main constructor.
        this(new CharSequenceSource(str, null, 6), newCursorPosition);
    }

    @Override
    public final void applyTo(EditingBuffer editingBuffer) {
        int compositionStart = editingBuffer.compositionStart;
        // Stays -1 when the selection after the replace is not collapsed, and the arithmetic below
        // then starts from -1.
        int cursor = -1;
        // Replace the composing region if there is one, otherwise the selection.
        boolean hasComposition = compositionStart != -1;
        CharSequenceSource charSequenceSource = this.text;
        if (hasComposition) {
            editingBuffer.replace(compositionStart, editingBuffer.compositionEnd, charSequenceSource.text);
        } else {
            editingBuffer.replace(editingBuffer.selectionStart, editingBuffer.selectionEnd, charSequenceSource.text);
        }
        int selectionStart = editingBuffer.selectionStart;
        int selectionEnd = editingBuffer.selectionEnd;
        if (selectionStart == selectionEnd) {
            cursor = selectionEnd;
        }
        int i2 = this.newCursorPosition;
        // A positive position is counted from the cursor, so with the cursor at 10, 1 gives 10 and
        // 2 gives 11. Zero or negative counts back by the text length, so 0 with a 4-character
        // text gives 6. The result is clamped to between 0 and the buffer length.
        int coerceIn = RangesUtils.coerceIn(i2 > 0 ? (cursor + i2) - 1 : (cursor + i2) - charSequenceSource.text.length(), 0, editingBuffer.buffer.length());
        editingBuffer.setSelection(coerceIn, coerceIn);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommitTextCommand)) {
            return false;
        }
        CommitTextCommand commitTextCommand = (CommitTextCommand) obj;
        // Only the text's string is compared, not the rest of the CharSequenceSource.
        return Intrinsics.areEqual(this.text.text, commitTextCommand.text.text) && this.newCursorPosition == commitTextCommand.newCursorPosition;
    }

    @Override
    public final int hashCode() {
        return (this.text.text.hashCode() * 31) + this.newCursorPosition;
    }

    @Override
    public final String toString() {
        return ComposeRestarter.appendInt(new StringBuilder("CommitTextCommand(text='").append(this.text.text).append("', newCursorPosition="), this.newCursorPosition, ')');
    }
}
