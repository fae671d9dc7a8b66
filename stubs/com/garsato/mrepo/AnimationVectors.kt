/*
 * Stand-ins for compose-animation's AnimationVector bases, under the two names the copied vector
 * classes extend.
 */
package com.garsato.mrepo

abstract class VectorBase {
    abstract fun get(index: Int): Float
    abstract fun getSize(): Int
    abstract fun set(index: Int, value: Float)
    abstract fun copy(): VectorBase
    abstract fun reset()
}

abstract class AnimationVectorBase {
    abstract fun get(i: Int): Float
    abstract fun size(): Int
    abstract fun newVector(): AnimationVectorBase
    abstract fun reset()
    abstract fun set(i: Int, f: Float)
}
