/*
 * A node whose accept passes the node itself to the visitor's visit method.
 */
package com.garsato.mrepo;

public final class ProtoVisitable extends AbstractNode {
    public int flags;

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
