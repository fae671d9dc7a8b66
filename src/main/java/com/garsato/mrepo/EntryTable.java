/*
 * Holds a fixed set of TableEntry and TablePair constants built once when the class loads, plus a
 * helper that turns a missing or unresolved value into false. Each TableEntry pairs a TableKey
 * with a TableValue, with 26 as the middle argument. Each TablePair pairs a key and a value
 * directly.
 */
package com.garsato.mrepo;

public abstract class EntryTable {
    public static final TableEntry entry2;
    public static final TableEntry entry3;
    public static final TableEntry entry4;
    public static final TableEntry entry5;
    public static final TableEntry entry6;
    public static final TableEntry entry7;
    public static final TableEntry entry8;
    public static final TableEntry entry9;
    public static final TableEntry entry10;
    public static final TableEntry entry11;
    public static final TableEntry entry12;
    public static final TableEntry entry13;
    public static final TableEntry entry14;
    public static final TableEntry entry16;
    public static final TablePair pair15;
    public static final TablePair pair16;
    public static final TablePair pair17;
    public static final TableEntry entry18;
    public static final TableEntry entry19;

    static {
        // Runs once at class load; if any constructor here throws, the class fails to initialise
        // and every later access to its fields fails.
        TableKey firstKey = TableKey.v;
        TableValue firstValue = TableValue.w;
        TableEntry defaultEntry = DefaultEntries.a;
        new TableEntry(firstKey, 26, firstValue);
        entry2 = new TableEntry(TableKey.w, 26, TableValue.x);
        entry3 = new TableEntry(TableKey.x, 26, TableValue.y);
        entry4 = new TableEntry(TableKey.P, 26, TableValue.Q);
        entry5 = new TableEntry(TableKey.O, 26, TableValue.P);
        entry6 = new TableEntry(TableKey.C, 26, TableValue.D);
        entry7 = new TableEntry(TableKey.z, 26, TableValue.A);
        entry8 = new TableEntry(TableKey.G, 26, TableValue.H);
        entry9 = new TableEntry(TableKey.I, 26, TableValue.J);
        entry10 = new TableEntry(TableKey.J, 26, TableValue.K);
        entry11 = new TableEntry(TableKey.K, 26, TableValue.L);
        entry12 = new TableEntry(TableKey.L, 26, TableValue.M);
        entry13 = new TableEntry(TableKey.B, 26, TableValue.C);
        entry14 = new TableEntry(TableKey.y, 26, TableValue.z);
        new TableEntry(TableKey.M, 26, TableValue.N);
        entry16 = new TableEntry(TableKey.H, 26, TableValue.I);
        pair15 = new TablePair(TableKey.A, TableValue.B);
        pair16 = new TablePair(TableKey.N, TableValue.O);
        pair17 = new TablePair(TableKey.F, TableValue.G);
        entry18 = new TableEntry(TableKey.D, 26, TableValue.E);
        entry19 = new TableEntry(TableKey.E, 26, TableValue.F);
    }

    /**
     * Returns FALSE when value is null, without calling the resolver, and also when the resolver
     * returns null. Otherwise it returns the resolver's result unchanged, whether that is
     * Boolean.TRUE or any other object.
     */
    public static final Object resolveOrFalse(Object value, EntryResolver resolver, ResolveContext context) {
        Object resolved;
        if (value != null) {
            resolved = resolver.i(context, value);
            if (resolved != null) {
                return resolved;
            }
        }
        return Boolean.FALSE;
    }
}
