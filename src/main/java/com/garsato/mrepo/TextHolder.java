/*
 * A block parser with modes chosen by kind. Kind 0 acts as a container that accepts any child
 * block and stays open on every line. Kind 1 wraps a LeafBlock, uses the base class rules for
 * containment and container status, and declines to continue. addLine does not store any text.
 */
package com.garsato.mrepo;

public final class TextHolder extends AbstractBlockParser {
    public final int kind;
    public final Block delegate;

    public TextHolder(int i) {
        this.kind = i;
        // Only kind 1 gets a LeafBlock; every other kind gets a ContainerBlock.
        if (i != 1) {
            this.delegate = new ContainerBlock(1);
        } else {
            this.delegate = new LeafBlock();
        }
    }

    private final void ignoreText(CharSequence charSequence) {
    }

    @Override
    public void addLine(CharSequence charSequence) {
        int kind = this.kind;
    }

    @Override
    public boolean canContain(Block block) {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return super.canContain(block);
        }
    }

    @Override
    public final Block getBlock() {
        switch (this.kind) {
            case 0:
                return (ContainerBlock) this.delegate;
            default:
                return (LeafBlock) this.delegate;
        }
    }

    @Override
    public boolean isContainer() {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return super.isContainer();
        }
    }

    @Override
    public final BlockContinue tryContinue(ParserState parserState) {
        switch (this.kind) {
            case 0:
                // Continuing at the parser's current index consumes no prefix, so the block stays
                // open on every line.
                return BlockContinue.atIndex(((DocumentParser) parserState).index);
            default:
                // A null result means the block does not continue, so the parser closes it on the
                // next line.
                return null;
        }
    }
}
