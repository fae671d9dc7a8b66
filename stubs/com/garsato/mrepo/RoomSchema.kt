/*
 * Stand-ins for Room's schema check (TableInfo, TableInfo.Column, ValidationResult) under the names
 * DelegateHolder.validateSchema uses: a table as SQLite reports it, compared with the expected one.
 */
package com.garsato.mrepo

/** The outcome of a schema check: valid, or a message naming the table, expected and found. */
class SchemaCheck(@JvmField val message: String?, @JvmField val isValid: Boolean)

/**
 * One column: its declared type, NOT NULL, and its position in the primary key (0: not in it).
 * Two columns match on name, type affinity, NOT NULL and key position.
 */
class TableColumn(
    @JvmField val name: String,
    @JvmField val type: String,
    @JvmField val notNull: Boolean,
    @JvmField val primaryKeyPosition: Int,
    @JvmField val defaultValue: String?,
    @JvmField val createdFrom: Int
) {
    // What the declared type means to SQLite (its rules of type affinity).
    val affinity: String
        get() {
            val upper = type.uppercase()
            return when {
                "INT" in upper -> "INTEGER"
                "CHAR" in upper || "CLOB" in upper || "TEXT" in upper -> "TEXT"
                "BLOB" in upper || upper.isEmpty() -> "BLOB"
                "REAL" in upper || "FLOA" in upper || "DOUB" in upper -> "REAL"
                else -> "NUMERIC"
            }
        }

    /**
     * defaultValue and createdFrom take no part here, while Room's column compares default values
     * too.
     */
    override fun equals(other: Any?) = other is TableColumn && name == other.name &&
        affinity == other.affinity && notNull == other.notNull && primaryKeyPosition == other.primaryKeyPosition

    override fun hashCode() = (name.hashCode() * 31 + affinity.hashCode()) * 31 + primaryKeyPosition

    override fun toString() =
        "Column{name='$name', type='$type', affinity='$affinity', notNull=$notNull, primaryKeyPosition=$primaryKeyPosition, defaultValue='$defaultValue'}"
}

/** A table's columns by name, its foreign keys and its indices. */
class TableSchema(
    @JvmField val name: String,
    @JvmField val columns: Map<*, *>,
    @JvmField val foreignKeys: Set<*>,
    @JvmField val indices: Set<*>
) {
    override fun equals(other: Any?) = other is TableSchema && name == other.name &&
        columns == other.columns && foreignKeys == other.foreignKeys && indices == other.indices

    override fun hashCode() = (name.hashCode() * 31 + columns.hashCode()) * 31 + foreignKeys.hashCode()

    override fun toString() = "TableSchema{name='$name', columns=$columns, foreignKeys=$foreignKeys, indices=$indices}"

    companion object {
        /** The table as the database holds it; a missing table has no columns. */
        @JvmStatic
        fun read(db: WritableDatabase, table: String): TableSchema {
            val columns = HashMap<String, TableColumn>()
            db.query("SELECT name, type, \"notnull\", pk, dflt_value FROM pragma_table_info(?)", arrayOf(table)).use { c ->
                while (c.moveToNext()) {
                    val name = c.getString(0)
                    columns[name] = TableColumn(name, c.getString(1) ?: "", c.getInt(2) != 0, c.getInt(3), c.getString(4), 2)
                }
            }
            val foreignKeys = HashSet<String>()
            // Foreign keys here are plain strings, without the on-delete and on-update actions
            // Room's compare.
            db.query("SELECT \"table\", \"from\", \"to\" FROM pragma_foreign_key_list(?)", arrayOf(table)).use { c ->
                while (c.moveToNext()) foreignKeys.add("${c.getString(1)} -> ${c.getString(0)}(${c.getString(2)})")
            }
            // Only indices a CREATE INDEX made; the primary key's own index is part of the columns.
            val indices = HashSet<String>()
            db.query("SELECT name FROM pragma_index_list(?) WHERE origin = 'c'", arrayOf(table)).use { c ->
                while (c.moveToNext()) indices.add(c.getString(0))
            }
            return TableSchema(table, columns, foreignKeys, indices)
        }
    }
}
