package com.garsato.mrepo.database;

import android.content.Context;
import com.garsato.mrepo.DatabaseOpenHelper;
import com.garsato.mrepo.DbCallback;
import com.garsato.mrepo.DelegateHolder;
import com.garsato.mrepo.LocalDao;
import com.garsato.mrepo.RepoDao;
import com.garsato.mrepo.SchemaCheck;
import com.garsato.mrepo.WritableDatabase;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's database: repositories, their modules and versions, and the installed modules, in one
 * SQLite file opened through DatabaseOpenHelper.
 */
public final class AppDatabase {
    public static final int VERSION = 1;

    public final DatabaseOpenHelper openHelper;
    public final RepoDao repoDao;
    public final LocalDao localDao;
    // Told the table after each write, as Room's invalidation tracker tells its observers.
    private final List<TableObserver> observers = new CopyOnWriteArrayList<>();
    // The tables written in this thread's open transaction: told once it ends, so readers see them.
    private final ThreadLocal<Set<String>> pendingTables = new ThreadLocal<>();

    public AppDatabase(Context context, String name) {
        this.openHelper = new DatabaseOpenHelper(context, name, new Schema());
        this.repoDao = new RepoDao(this);
        this.localDao = new LocalDao(this);
    }

    public DatabaseOpenHelper getOpenHelper() {
        return openHelper;
    }

    public RepoDao repoDao() {
        return repoDao;
    }

    public LocalDao localDao() {
        return localDao;
    }

    /** Runs body in one transaction: all of its writes stand, or none. */
    public void runInTransaction(Runnable body) {
        WritableDatabase db = openHelper.getWritableDatabase();
        // Only the outermost call collects the tables. Nested calls add to its set and notify
        // nothing themselves.
        boolean outermost = pendingTables.get() == null;
        if (outermost) {
            pendingTables.set(new HashSet<>());
        }
        db.beginTransaction();
        try {
            body.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            if (outermost) {
                Set<String> tables = pendingTables.get();
                // The set is removed before notifying, so writes made by observers notify at once
                // instead of joining a set that has already been read.
                pendingTables.remove();
                // A table written several times within one transaction is notified only once,
                // because the tables are kept in a set.
                for (String table : tables) {
                    notifyChanged(table);
                }
            }
        }
    }

    public TableObserver addObserver(String[] tables, Runnable onChanged) {
        TableObserver observer = new TableObserver(Arrays.asList(tables), onChanged);
        observers.add(observer);
        return observer;
    }

    public void removeObserver(TableObserver observer) {
        observers.remove(observer);
    }

    public void notifyChanged(String table) {
        Set<String> pending = pendingTables.get();
        // Inside a transaction the change is only recorded, so observers never read uncommitted
        // rows.
        if (pending != null) {
            pending.add(table);
            return;
        }
        for (TableObserver observer : observers) {
            // An observer is called only for the tables it registered.
            if (observer.tables.contains(table)) {
                observer.onChanged.run();
            }
        }
    }

    public static final class TableObserver {
        public final List<String> tables;
        public final Runnable onChanged;

        TableObserver(List<String> tables, Runnable onChanged) {
            this.tables = tables;
            this.onChanged = onChanged;
        }
    }

    public void close() {
        openHelper.close();
    }

    // The tables as DelegateHolder's schema (Room's generated one) makes and checks them. A table
    // already there in another shape is left by CREATE IF NOT EXISTS, so the check refuses it.
    static final class Schema extends DbCallback {
        Schema() {
            super(VERSION);
        }

        @Override
        public void onCreate(WritableDatabase db) {
            // The tables are created first and then checked, so a table that already existed in
            // another shape stops the open.
            DelegateHolder.createTables(db);
            SchemaCheck check = DelegateHolder.validateSchema(db);
            if (!check.isValid) {
                throw new IllegalStateException("The database has an invalid schema: " + check.message);
            }
        }

        @Override
        public void onUpgrade(WritableDatabase db, int oldVersion, int newVersion) {
        }
    }
}
