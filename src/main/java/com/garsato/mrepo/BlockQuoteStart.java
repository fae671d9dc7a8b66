/*
 * Decides whether a line opens a block quote: a '>' at the current index, with less than four
 * columns of indentation, starts one, and tryStart reports the column just past the marker. The
 * same factory instance is returned on every getParserFactory call.
 */
package com.garsato.mrepo;

public final class BlockQuoteStart extends BlockStartBase {
   public final BlockQuoteParserFactory factory = new BlockQuoteParserFactory();

   /**
    * The marker must be an InlineParserState. An index at or past the line end yields false rather
    * than an exception.
    */
   public static boolean isBlockQuoteMarker(UiMarker marker, int index) {
      CharSequence line = ((InlineParserState)marker).line;
      return ((InlineParserState)marker).indent < 4 && index < line.length() && line.charAt(index) == '>';
   }

   @Override
   public final BlockParserFactory getParserFactory() {
      return this.factory;
   }

   @Override
   public final BlockStartResult tryStart(UiMarker marker) {
      int index = ((InlineParserState)marker).index;
      if (isBlockQuoteMarker(marker, index)) {
         InlineParserState state = (InlineParserState)marker;
         // Column 3 with indent 1 puts '>' at column 4, so newColumn is 5, or 6 when a space or
         // tab follows.
         int column = state.column + state.indent;
         int newColumn = column + 1;
         CharSequence line = state.line;
         index++;
         if (index < line.length()) {
            char next = line.charAt(index);
            // a single tab or space after '>' is part of the marker
            if (next == '\t' || next == ' ') {
               newColumn = column + 2;
            }
         }
         // The -1 index leaves only the new column to move the parser. The null return below means
         // no block quote starts here.
         return new BlockStartResult(-1, newColumn, false);
      }
      return null;
   }
}
