/*
 * Abstract visitor with a single visit callback that takes a Node.
 */
package com.garsato.mrepo;

public abstract class Visitor {
    public abstract void visit(Node node);
}
