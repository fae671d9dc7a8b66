/*
 * Stand-ins for the markdown parser's node types that the copied node classes extend: a node
 * accepts a visitor, which visits it back.
 */
package com.garsato.mrepo

abstract class Node {
    abstract fun accept(visitor: Visitor)
}

abstract class Visitable : Node()

abstract class AbstractNode : Node()

/** A literal node, visited by a NodeVisitor. */
abstract class ValueNode {
    abstract fun accept(nodeVisitor: NodeVisitor)
}

abstract class NodeVisitor {
    abstract fun visit(node: ValueNode)
}
