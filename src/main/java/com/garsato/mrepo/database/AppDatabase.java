package com.garsato.mrepo.database;

import android.content.Context;
import com.garsato.mrepo.DatabaseOpenHelper;
import com.garsato.mrepo.DbCallback;
import com.garsato.mrepo.LocalDao;
import com.garsato.mrepo.RepoDao;
import com.garsato.mrepo.WritableDatabase;

/**
 * The app's database: repositories, their modules and versions, and the installed modules, in one
 * SQLite file opened through DatabaseOpenHelper.
 */
public final class AppDatabase {
    public static final int VERSION = 1;

    public final DatabaseOpenHelper openHelper;
    public final RepoDao repoDao;
    public final LocalDao localDao;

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
        db.beginTransaction();
        try {
            body.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void close() {
        openHelper.close();
    }

    // The tables as Room's generated createTables makes them (the screens part's DelegateHolder
    // holds the same statements with its schema check).
    static final class Schema extends DbCallback {
        Schema() {
            super(VERSION);
        }

        @Override
        public void onCreate(WritableDatabase db) {
            db.execute("CREATE TABLE IF NOT EXISTS `repos` (`url` TEXT NOT NULL, `name` TEXT NOT NULL, `enable` INTEGER NOT NULL, `version` INTEGER NOT NULL, `timestamp` REAL NOT NULL, `size` INTEGER NOT NULL, PRIMARY KEY(`url`))");
            db.execute("CREATE TABLE IF NOT EXISTS `localModules_updatable` (`id` TEXT NOT NULL, `updatable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            db.execute("CREATE TABLE IF NOT EXISTS `onlineModules` (`id` TEXT NOT NULL, `repoUrl` TEXT NOT NULL, `name` TEXT NOT NULL, `version` TEXT NOT NULL, `versionCode` INTEGER NOT NULL, `author` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT NOT NULL, `added` REAL NOT NULL, `license` TEXT NOT NULL, `homepage` TEXT NOT NULL, `source` TEXT NOT NULL, `support` TEXT NOT NULL, `donate` TEXT NOT NULL, PRIMARY KEY(`id`, `repoUrl`))");
            db.execute("CREATE TABLE IF NOT EXISTS `versions` (`id` TEXT NOT NULL, `repoUrl` TEXT NOT NULL, `timestamp` REAL NOT NULL, `version` TEXT NOT NULL, `versionCode` INTEGER NOT NULL, `zipUrl` TEXT NOT NULL, `changelog` TEXT NOT NULL, PRIMARY KEY(`id`, `repoUrl`, `versionCode`))");
            db.execute("CREATE TABLE IF NOT EXISTS `localModules` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `version` TEXT NOT NULL, `versionCode` INTEGER NOT NULL, `author` TEXT NOT NULL, `description` TEXT NOT NULL, `state` TEXT NOT NULL, `updateJson` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }

        @Override
        public void onUpgrade(WritableDatabase db, int oldVersion, int newVersion) {
        }
    }
}
