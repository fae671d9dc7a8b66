/*
 * Keeps repositories and the listings fetched from them in three tables, repos, onlineModules and
 * versions, all tied together by the repository URL. Repository rows are read here into RepoEntry
 * objects with their Metadata. Module and version queries go through RepoQueryCallable, whose kind
 * sets the result: 0 gives a module list, 1 a single module and 2 a version list, as the casts
 * show. Every write goes through write with bound arguments. delete removes a repository together
 * with its module and version rows in one transaction.
 */
package com.garsato.mrepo;

import android.database.Cursor;
import com.garsato.mrepo.database.AppDatabase;
import com.garsato.mrepo.database.entity.OnlineModuleEntity;
import com.garsato.mrepo.database.entity.VersionItemEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * The repositories and what their listings hold: tables repos, onlineModules and versions. Module
 * and version rows are read by RepoQueryCallable.
 */
public final class RepoDao extends DatabaseHolder {
    public RepoDao(AppDatabase database) {
        super(database);
    }

    /**
     * Returns every repository, enabled or not.
     */
    public List<RepoEntry> getAll() {
        return readRepos(db().query("SELECT * FROM repos", new String[0]));
    }

    public RepoEntry getByUrl(String url) {
        // The URL is bound as an argument. When nothing matches, getByUrl returns null instead of
        // throwing.
        List<RepoEntry> repos = readRepos(db().query("SELECT * FROM repos WHERE url = ?", new String[]{url}));
        return repos.isEmpty() ? null : repos.get(0);
    }

    public void insert(RepoEntry repo) {
        // INSERT OR REPLACE replaces a row that conflicts with an existing one instead of failing,
        // so adding an already stored repository again refreshes its name, flag and metadata.
        write("INSERT OR REPLACE INTO repos (url, name, enable, version, timestamp, size) VALUES (?, ?, ?, ?, ?, ?)",
                repo.url, repo.name, repo.enable, repo.metadata.version, repo.metadata.timestamp, repo.metadata.size);
    }

    public void setEnable(String url, boolean enable) {
        write("UPDATE repos SET enable = ? WHERE url = ?", enable, url);
    }

    // A repository goes with its modules and versions.
    public void delete(String url) {
        // Both statements commit together or not at all, so a failure never leaves modules behind
        // for a repository row that was removed.
        database.runInTransaction(() -> {
            write("DELETE FROM repos WHERE url = ?", url);
            deleteModules(url);
        });
    }

    /**
     * Called on its own, these two deletes run without a transaction of their own.
     */
    public void deleteModules(String repoUrl) {
        write("DELETE FROM onlineModules WHERE repoUrl = ?", repoUrl);
        write("DELETE FROM versions WHERE repoUrl = ?", repoUrl);
    }

    public void insertModule(OnlineModuleEntity module) {
        // The track fields are flattened into their own columns on the module row.
        write("INSERT OR REPLACE INTO onlineModules (id, repoUrl, name, version, versionCode, author, description, type, added, license, homepage, source, support, donate) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                module.id, module.repoUrl, module.name, module.version, module.versionCode, module.author, module.description,
                module.track.type, module.track.added, module.track.license, module.track.homepage, module.track.source,
                module.track.support, module.track.donate);
    }

    public void insertVersion(VersionItemEntity version) {
        write("INSERT OR REPLACE INTO versions (id, repoUrl, timestamp, version, versionCode, zipUrl, changelog) VALUES (?, ?, ?, ?, ?, ?, ?)",
                version.id, version.repoUrl, version.timestamp, version.version, version.versionCode, version.zipUrl, version.changelog);
    }

    /** The modules of the enabled repositories. */
    @SuppressWarnings("unchecked")
    public List<OnlineModuleEntity> getEnabledModules() {
        // The join keeps only modules whose repoUrl matches a repository whose enable column is 1.
        return (List<OnlineModuleEntity>) new RepoQueryCallable(this, query("SELECT onlineModules.* FROM onlineModules JOIN repos ON onlineModules.repoUrl = repos.url WHERE repos.enable = 1"), 0).call();
    }

    @SuppressWarnings("unchecked")
    public List<OnlineModuleEntity> getModulesById(String id) {
        // The same module id can appear in several repositories, so this returns a list.
        return (List<OnlineModuleEntity>) new RepoQueryCallable(this, query("SELECT * FROM onlineModules WHERE id = ?", id), 0).call();
    }

    public OnlineModuleEntity getModule(String id, String repoUrl) {
        return (OnlineModuleEntity) new RepoQueryCallable(this, query("SELECT * FROM onlineModules WHERE id = ? AND repoUrl = ?", id, repoUrl), 1).call();
    }

    /** A module's versions in every repository, newest first. */
    @SuppressWarnings("unchecked")
    public List<VersionItemEntity> getVersions(String id) {
        return (List<VersionItemEntity>) new RepoQueryCallable(this, query("SELECT * FROM versions WHERE id = ? ORDER BY versionCode DESC", id), 2).call();
    }

    @SuppressWarnings("unchecked")
    public List<VersionItemEntity> getVersions(String id, String repoUrl) {
        // This is the same ordering as the other getVersions, limited to one repository.
        return (List<VersionItemEntity>) new RepoQueryCallable(this, query("SELECT * FROM versions WHERE id = ? AND repoUrl = ? ORDER BY versionCode DESC", id, repoUrl), 2).call();
    }

    private static List<RepoEntry> readRepos(Cursor cursor) {
        List<RepoEntry> repos = new ArrayList<>();
        // The finally block closes the cursor even when getColumnIndexOrThrow throws because a
        // column is missing.
        try {
            while (cursor.moveToNext()) {
                // The timestamp is read as a float.
                Metadata metadata = new Metadata(cursor.getInt(cursor.getColumnIndexOrThrow("version")),
                        cursor.getFloat(cursor.getColumnIndexOrThrow("timestamp")), cursor.getInt(cursor.getColumnIndexOrThrow("size")));
                // Any non-zero enable value reads as enabled.
                repos.add(new RepoEntry(cursor.getString(cursor.getColumnIndexOrThrow("url")), cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("enable")) != 0, metadata));
            }
        } finally {
            cursor.close();
        }
        return repos;
    }
}
