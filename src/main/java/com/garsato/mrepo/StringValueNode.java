/*
 * A value node holding mutable text that passes itself to a visitor's visit.
 */
package com.garsato.mrepo;

public final class StringValueNode extends ValueNode {
    public String text;

    @Override
    public final void accept(NodeVisitor nodeVisitor) {
        nodeVisitor.visit(this);
    }
}
