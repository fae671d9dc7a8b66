/*
 * Stand-ins for the library types of EntryTable's static table, which the app shows only
 * there: two enums whose constants keep the obfuscated letters the table names (the value enum has
 * one leading constant more, so each key's value is the next letter), an entry (key, level, value;
 * every row has level 26), a pair, the default entry and the resolver resolveOrFalse asks.
 */
package com.garsato.mrepo

@Suppress("EnumEntryName")
enum class TableKey { v, w, x, y, z, A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P }

@Suppress("EnumEntryName")
enum class TableValue { w, x, y, z, A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q }

class TableEntry(@JvmField val key: TableKey, @JvmField val level: Int, @JvmField val value: TableValue)

class TablePair(@JvmField val key: TableKey, @JvmField val value: TableValue)

object DefaultEntries {
    /** The table's first row. */
    @JvmField val a = TableEntry(TableKey.v, 26, TableValue.w)
}

/** Resolves a value in a context; null when it has no result. */
fun interface EntryResolver {
    fun i(context: ResolveContext, value: Any): Any?
}
