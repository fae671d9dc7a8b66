/*
 * A Sequence with two modes chosen by kind. Kind 0 walks a file tree bottom-up from a root File
 * through FileTreeIterator. Kind 1 produces values through GeneratorIterator from a Function0 and
 * a Function1. Each iterator() call builds a new iterator that reads source and direction from
 * this object.
 */
package com.garsato.mrepo;

import java.io.File;
import java.util.Iterator;
import kotlin.sequences.Sequence;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FileTreeIterable implements Sequence {
    public final int kind;
    public final Object source;
    public final Object direction;

    public FileTreeIterable(File file) {
        this.kind = 0;
        // The walk direction is fixed here; this constructor gives no way to ask for top-down
        // order.
        WalkDirection walkDirection = WalkDirection.BOTTOM_UP;
        this.source = file;
        this.direction = walkDirection;
    }

    public FileTreeIterable(Function0 function0, Function1 alignmentLines) {
        this.kind = 1;
        this.source = function0;
        this.direction = alignmentLines;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new FileTreeIterator(this);
            default:
                return new GeneratorIterator(this);
        }
    }
}
