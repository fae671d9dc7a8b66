/*
 * Stand-in for Compose UI's horizontal alignment (Alignment.Horizontal): its bias from start
 * (-1) to end (1).
 */
package com.garsato.mrepo

class AlignmentHorizontal(@JvmField val bias: Float)
