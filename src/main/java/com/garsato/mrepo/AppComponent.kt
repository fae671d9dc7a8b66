package com.garsato.mrepo

import android.content.Context
import com.garsato.mrepo.database.AppDatabase
import java.io.File

/**
 * The app's singletons, made once for the App as Hilt's generated component makes them: the
 * database, the repositories over it and the preferences store in the app's files.
 */
class AppComponent(context: Context) {
    /**
     * The database file is named mrepo, and both repositories share its two DAOs rather than
     * opening their own.
     */
    @JvmField val database = AppDatabase(context, "mrepo")
    @JvmField val localRepository = LocalRepository(database.localDao, database.repoDao)
    @JvmField val modulesRepository = ModulesRepository(database.localDao, database.repoDao)
    @JvmField val userPreferencesRepository = UserPreferencesRepository(
        StoreHolder(File(context.filesDir, "datastore/user_preferences.pb"), SerializerHolder.serializer)
    )

    companion object {
        // Set by App.onCreate.
        @JvmField var instance: AppComponent? = null
    }
}
