/*
 * Reads and writes the installed-module table and its per-module updatable flags: row reads go
 * through LocalQueryCallable, list inserts run in one transaction, and the updatable lookup reads
 * its own cursor.
 */
package com.garsato.mrepo;

import android.database.Cursor;
import com.garsato.mrepo.database.AppDatabase;
import com.garsato.mrepo.database.entity.LocalModuleEntity;
import java.util.List;

/**
 * The installed modules as last listed (localModules) and whether each one's updates are tracked
 * (localModules_updatable).
 */
public final class LocalDao extends DatabaseHolder {
    // The database again, under the name the view models read it by.
    public final AppDatabase db;

    public LocalDao(AppDatabase database) {
        super(database);
        this.db = database;
    }

    @SuppressWarnings("unchecked")
    public List<LocalModuleEntity> getAll() {
        // Type 0 makes the callable return every row as a list.
        return (List<LocalModuleEntity>) new LocalQueryCallable(this, query("SELECT * FROM localModules"), 0).call();
    }

    public LocalModuleEntity getByIdOrNull(String id) {
        // Any nonzero type stops after the first row, so this returns the match or null.
        return (LocalModuleEntity) new LocalQueryCallable(this, query("SELECT * FROM localModules WHERE id = ? LIMIT 1", id), 1).call();
    }

    public void insert(List<LocalModuleEntity> modules) {
        // Running every row in one transaction lets a failure part way roll the whole batch back
        // instead of leaving some rows written.
        database.runInTransaction(() -> {
            for (LocalModuleEntity module : modules) {
                // OR REPLACE makes a row that conflicts with a stored one on a unique key replace
                // it instead of failing the insert.
                write("INSERT OR REPLACE INTO localModules (id, name, version, versionCode, author, description, state, updateJson, lastUpdated) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                        module.id, module.name, module.version, module.versionCode, module.author, module.description, module.state, module.updateJson, module.lastUpdated);
            }
        });
    }

    public void deleteAll() {
        write("DELETE FROM localModules");
    }

    // An installed module with no row here is not tracked.
    public boolean hasUpdatableTag(String id) {
        Cursor cursor = db().query("SELECT updatable FROM localModules_updatable WHERE id = ?", new String[]{id});
        try {
            // An id with no row and a stored 0 both read as not updatable; the finally closes the
            // cursor even if getInt throws.
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
        }
    }

    public void insertUpdatableTag(String id, boolean updatable) {
        write("INSERT OR REPLACE INTO localModules_updatable (id, updatable) VALUES (?, ?)", id, updatable);
    }
}
