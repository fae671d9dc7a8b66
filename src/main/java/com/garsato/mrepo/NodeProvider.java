/*
 * Declares a NodeBase that returns its SemanticsNode through getNode.
 */
package com.garsato.mrepo;

public interface NodeProvider extends NodeBase {
    SemanticsNode getNode();
}
