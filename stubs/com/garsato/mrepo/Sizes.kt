package com.garsato.mrepo

// Stand-ins for Compose's Density and Size helpers that SizeUtils calls: a density is the first
// commit's DensityConverter (dp to pixels), and a size is two floats packed into a long (FloatPairs.pack).

interface Density : DensityConverter {
    fun toPx(dp: Float): Float = dpToPx(dp)
}

object SizeMath {
    @JvmStatic
    fun minDimension(size: Long): Float =
        minOf(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
}
