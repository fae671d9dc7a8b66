/*
 * Tests RepoViewModel on a database of its own and a preferences store in the app's files
 * directory. listing builds repository responses in which each name becomes a module whose id is
 * the lower-cased name. awaitNames polls the view model's module names until a condition holds and
 * loading has stopped. The tests check searching, refreshing and the menu option that pins
 * installed modules.
 */
package com.garsato.mrepo

import android.os.Looper
import com.garsato.mrepo.database.AppDatabase
import com.garsato.mrepo.database.entity.LocalModuleEntity
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RepoViewModelTest {
    private val server = MockWebServer()
    private val database = AppDatabase(RuntimeEnvironment.getApplication(), null)

    @After
    fun tearDown() {
        server.shutdown()
        database.close()
    }

    /**
     * Each name gives a module with that name, its lower-cased id, versionCode 1 and no versions.
     */
    private fun listing(vararg names: String) = MockResponse().setBody(
        """{"name":"Test repo","metadata":{"version":1,"timestamp":1.0},"modules":[${names.joinToString(",") {
            """{"id":"${it.lowercase()}","name":"$it","version":"v1","versionCode":1,"author":"Ann","description":"About $it",
               "track":{"type":"ONLINE_JSON","added":1.0,"license":"MIT"},"versions":[]}"""
        }}]}""")

    /**
     * Waits until exactly count names are shown.
     */
    private fun names(model: RepoViewModel, count: Int) = awaitNames(model) { it.size == count }

    private fun awaitNames(model: RepoViewModel, done: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        fun current() = (model.modules.value as List<*>).map { (it as StatedModule).module.name }
        // Keeps polling while the condition fails or loading is still true, for at most ten
        // seconds. This way a list read in the middle of a load is not taken as the result.
        while ((!done(current()) || model.isLoading.value == true) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return current()
    }

    /**
     * Stores preferences in prefs.pb under the app's files directory, and the view model reads
     * them back through the same repository.
     */
    private val preferences = UserPreferencesRepository(StoreHolder(RuntimeEnvironment.getApplication().filesDir.resolve("prefs.pb"), SerializerHolder.serializer))

    @Test
    fun theRepositoryListIsSearchedAndRefreshFetchesItAgain() {
        server.enqueue(listing("Alpha", "Beta"))
        // Queued for refresh, which fetches the listing again and this time gets Gamma too.
        server.enqueue(listing("Alpha", "Beta", "Gamma"))
        val modulesRepository = ModulesRepository(database.localDao, database.repoDao)
        runBlocking { modulesRepository.getRepo(server.url("/repo/").toString()) }
        val model = RepoViewModel(LocalRepository(database.localDao, database.repoDao), modulesRepository, preferences)

        assertEquals(listOf("Alpha", "Beta"), names(model, 2))
        // "BET" matches Beta, so the search ignores case.
        model.search("BET")
        assertEquals(listOf("Beta"), names(model, 1))
        model.closeSearch()
        model.refresh()
        assertEquals(listOf("Alpha", "Beta", "Gamma"), names(model, 3))
        // One request from getRepo and one from refresh.
        assertEquals(2, server.requestCount)
    }

    @Test
    fun theMenuTogglePinsInstalledModulesOrNot() {
        server.enqueue(listing("Alpha", "Beta"))
        val modulesRepository = ModulesRepository(database.localDao, database.repoDao)
        runBlocking { modulesRepository.getRepo(server.url("/repo/").toString()) }
        // Only beta is installed.
        database.localDao.insert(listOf(LocalModuleEntity("beta", "Beta", "v1", 1, "Ann", "", "ENABLE", "", 0L)))
        // Sorting by name alone would give Alpha, Beta; pinning installed modules moves Beta
        // first.
        val menu = ModuleListOptions(SortOption.NAME, descending = false, pinInstalled = true, pinUpdatable = false)
        runBlocking { preferences.setRepositoryMenu(menu) }
        val model = RepoViewModel(LocalRepository(database.localDao, database.repoDao), modulesRepository, preferences)
        assertEquals(listOf("Beta", "Alpha"), awaitNames(model) { it == listOf("Beta", "Alpha") })

        // The menu's pin toggle (kind 1) saves the menu with pinInstalled off; the list follows the saved menu.
        MenuToggleAction({ saved: Any? -> runBlocking { preferences.setRepositoryMenu(saved as ModuleListOptions) } }, menu, 1).invoke()
        assertEquals(listOf("Alpha", "Beta"), awaitNames(model) { it == listOf("Alpha", "Beta") })
    }
}
