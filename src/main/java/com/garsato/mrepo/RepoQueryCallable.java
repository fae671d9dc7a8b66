/*
 * Runs one bound database query and maps its cursor rows into entity objects, with queryType
 * choosing the mapping. Type 0 builds a list of OnlineModuleEntity, type 1 returns the first
 * matching OnlineModuleEntity or null, and any other value builds a list of VersionItemEntity.
 * Each branch resolves column indexes by name once, walks the cursor, and closes it in a finally
 * block. Types other than 0 release the statement at the end of call, while type 0 leaves that to
 * finalize.
 */
package com.garsato.mrepo;

import android.database.Cursor;

import com.garsato.mrepo.database.AppDatabase;
import com.garsato.mrepo.database.entity.OnlineModuleEntity;
import com.garsato.mrepo.database.entity.TrackJsonEntity;
import com.garsato.mrepo.database.entity.VersionItemEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RepoQueryCallable implements Callable {
	/**
	 * Selects both the row mapping in call and whether finalize releases the statement; 0 and 1
	 * map modules, and anything else maps versions.
	 */
	public final int queryType;
	public final DatabaseHolder holder;
	/**
	 * Released at the end of a single call for every type except 0, and only on finalization for
	 * type 0.
	 */
	public final BoundQuery query;

	public RepoQueryCallable(final DatabaseHolder database, final BoundQuery statement, final int type) {
		this.queryType = type;
		this.holder = database;
		this.query = statement;
	}

	@Override
	public void finalize() throws Throwable {
		// Only type 0 releases the query here because its call never does; the other types
		// released it in call and fall through to the default finalizer.
		switch (this.queryType) {
			case 0:
				this.query.release();
				break;

			default:
				super.finalize();
				break;
		}
	}

	@Override
	public final Object call() {
		switch (this.queryType) {
			case 0: {
				// Type 0 reads every row, and the statement stays bound after the cursor closes,
				// so call can run again with the same query.
				Cursor cursor = QueryRunner.query(this.holder.database, this.query);
				ArrayList list;
				try {
					// Indexes are looked up once by column name, so the loop reads each row by
					// position instead of by name.
					int idIndex = CursorColumns.getColumnIndexOrThrow(cursor, "id");
					int repoUrlIndex = CursorColumns.getColumnIndexOrThrow(cursor, "repoUrl");
					int nameIndex = CursorColumns.getColumnIndexOrThrow(cursor, "name");
					int versionIndex = CursorColumns.getColumnIndexOrThrow(cursor, "version");
					int versionCodeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "versionCode");
					int authorIndex = CursorColumns.getColumnIndexOrThrow(cursor, "author");
					int descriptionIndex = CursorColumns.getColumnIndexOrThrow(cursor, "description");
					int typeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "type");
					int addedIndex = CursorColumns.getColumnIndexOrThrow(cursor, "added");
					int licenseIndex = CursorColumns.getColumnIndexOrThrow(cursor, "license");
					int homepageIndex = CursorColumns.getColumnIndexOrThrow(cursor, "homepage");
					int sourceIndex = CursorColumns.getColumnIndexOrThrow(cursor, "source");
					int supportIndex = CursorColumns.getColumnIndexOrThrow(cursor, "support");
					int donateIndex = CursorColumns.getColumnIndexOrThrow(cursor, "donate");
					// Presized to the row count; an empty result yields an empty list, not null.
					list = new ArrayList<>(cursor.getCount());
					while (cursor.moveToNext()) {
						String id = cursor.getString(idIndex);
						String repoUrl = cursor.getString(repoUrlIndex);
						String name = cursor.getString(nameIndex);
						String version = cursor.getString(versionIndex);
						int versionCode = cursor.getInt(versionCodeIndex);
						String author = cursor.getString(authorIndex);
						String description = cursor.getString(descriptionIndex);
						String type = cursor.getString(typeIndex);
						float added = cursor.getFloat(addedIndex);
						String license = cursor.getString(licenseIndex);
						String homepage = cursor.getString(homepageIndex);
						String source = cursor.getString(sourceIndex);
						String support = cursor.getString(supportIndex);
						String donate = cursor.getString(donateIndex);
						// Seven repo-specific columns go into a nested TrackJsonEntity, and the
						// remaining seven go into the module itself.
						TrackJsonEntity repoDetails = new TrackJsonEntity(type, added, license, homepage, source, support, donate);
						list.add(new OnlineModuleEntity(id, repoUrl, name, version, versionCode, author, description, repoDetails));
					}
				} finally {
					// Closing in finally frees the cursor even if a read throws, in which case the
					// caller gets the exception and no list.
					cursor.close();
				}
				return list;
			}
			// Type 1 uses the same columns and the same mapping as type 0 but keeps at most one
			// module.
			case 1: {
				AppDatabase database = this.holder.database;
				BoundQuery statement = this.query;
				Cursor cursor = QueryRunner.query(database, statement);
				OnlineModuleEntity module;
				try {
					int idIndex = CursorColumns.getColumnIndexOrThrow(cursor, "id");
					int repoUrlIndex = CursorColumns.getColumnIndexOrThrow(cursor, "repoUrl");
					int nameIndex = CursorColumns.getColumnIndexOrThrow(cursor, "name");
					int versionIndex = CursorColumns.getColumnIndexOrThrow(cursor, "version");
					int versionCodeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "versionCode");
					int authorIndex = CursorColumns.getColumnIndexOrThrow(cursor, "author");
					int descriptionIndex = CursorColumns.getColumnIndexOrThrow(cursor, "description");
					int typeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "type");
					int addedIndex = CursorColumns.getColumnIndexOrThrow(cursor, "added");
					int licenseIndex = CursorColumns.getColumnIndexOrThrow(cursor, "license");
					int homepageIndex = CursorColumns.getColumnIndexOrThrow(cursor, "homepage");
					int sourceIndex = CursorColumns.getColumnIndexOrThrow(cursor, "source");
					int supportIndex = CursorColumns.getColumnIndexOrThrow(cursor, "support");
					int donateIndex = CursorColumns.getColumnIndexOrThrow(cursor, "donate");
					// Only the first row is read: three matching rows yield the module from row
					// one, and zero rows yield null.
					if (cursor.moveToFirst()) {
						String id = cursor.getString(idIndex);
						String repoUrl = cursor.getString(repoUrlIndex);
						String name = cursor.getString(nameIndex);
						String version = cursor.getString(versionIndex);
						int versionCode = cursor.getInt(versionCodeIndex);
						String author = cursor.getString(authorIndex);
						String description = cursor.getString(descriptionIndex);
						String type = cursor.getString(typeIndex);
						float added = cursor.getFloat(addedIndex);
						String license = cursor.getString(licenseIndex);
						String homepage = cursor.getString(homepageIndex);
						String source = cursor.getString(sourceIndex);
						String support = cursor.getString(supportIndex);
						String donate = cursor.getString(donateIndex);
						TrackJsonEntity repoDetails = new TrackJsonEntity(type, added, license, homepage, source, support, donate);
						module = new OnlineModuleEntity(id, repoUrl, name, version, versionCode, author, description, repoDetails);
					} else {
						module = null;
					}
				} finally {
					cursor.close();
					// Both the cursor and the statement are released on every exit from this
					// branch, including when a read throws.
					statement.release();
				}
				return module;
			}
			// Any type other than 0 and 1, such as 2 or -1, maps version rows from a different
			// column set.
			default: {
				AppDatabase database = this.holder.database;
				BoundQuery statement = this.query;
				Cursor cursor = QueryRunner.query(database, statement);
				ArrayList list;
				try {
					int idIndex = CursorColumns.getColumnIndexOrThrow(cursor, "id");
					int repoUrlIndex = CursorColumns.getColumnIndexOrThrow(cursor, "repoUrl");
					int timestampIndex = CursorColumns.getColumnIndexOrThrow(cursor, "timestamp");
					int versionIndex = CursorColumns.getColumnIndexOrThrow(cursor, "version");
					int versionCodeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "versionCode");
					int zipUrlIndex = CursorColumns.getColumnIndexOrThrow(cursor, "zipUrl");
					int changelogIndex = CursorColumns.getColumnIndexOrThrow(cursor, "changelog");
					list = new ArrayList<>(cursor.getCount());
					while (cursor.moveToNext()) {
						String id = cursor.getString(idIndex);
						String repoUrl = cursor.getString(repoUrlIndex);
						// The timestamp is read as a float, as added is in the module rows.
						float timestamp = cursor.getFloat(timestampIndex);
						String version = cursor.getString(versionIndex);
						int versionCode = cursor.getInt(versionCodeIndex);
						String zipUrl = cursor.getString(zipUrlIndex);
						String changelog = cursor.getString(changelogIndex);
						list.add(new VersionItemEntity(id, repoUrl, timestamp, version, versionCode, zipUrl, changelog));
					}
				} finally {
					cursor.close();
					// The statement is released after the cursor closes, the same order as in type
					// 1.
					statement.release();
				}
				return list;
			}
		}
	}
}
