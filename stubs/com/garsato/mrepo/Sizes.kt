package com.garsato.mrepo

// Stand-ins for Compose's Density and Size helpers that SizeUtils calls: a density converts dp to
// pixels, and a size is two floats packed into a long (FloatPairs.pack).

interface Density {
    val density: Float

    fun toPx(dp: Float): Float = dp * density
}

object SizeMath {
    @JvmStatic
    fun minDimension(size: Long): Float =
        minOf(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
}
