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

/** The block parser's state at a line: the line, where the next non-space is and its column. */
open class InlineParserState(@JvmField val line: CharSequence) : UiMarker {
    @JvmField var index = 0
    @JvmField var column = 0
    @JvmField var indent = 0
}

/** Makes the block parser of a started block. */
interface BlockParserFactory

class BlockQuoteParserFactory : BlockParserFactory

/** Where a started block continues parsing: an index (-1 for none), a column, replacing the active block. */
class BlockStartResult(@JvmField val newIndex: Int, @JvmField val newColumn: Int, @JvmField val replaceActiveBlockParser: Boolean)

/** Tries to start a block at the parser's position. */
abstract class BlockStartBase {
    abstract fun getParserFactory(): BlockParserFactory
    abstract fun tryStart(marker: UiMarker): BlockStartResult?
}

/** A parsed block; a container holds other blocks. */
open class Block

class ContainerBlock(@JvmField val kind: Int) : Block()

class LeafBlock : Block()

/** Where a block's parsing goes on in the next line. */
class BlockContinue(@JvmField val newIndex: Int) {
    companion object {
        @JvmStatic
        fun atIndex(index: Int) = BlockContinue(index)
    }
}

interface ParserState

open class DocumentParser : ParserState {
    @JvmField var index = 0
}

/** The parser of one block: by default a leaf that holds no other block. */
abstract class AbstractBlockParser {
    abstract fun getBlock(): Block
    abstract fun tryContinue(parserState: ParserState): BlockContinue?
    open fun addLine(charSequence: CharSequence) {}
    open fun canContain(block: Block) = false
    open fun isContainer() = false
}
