/*
 * Tests the repository data layer on a database of its own: ModulesRepository fetches and stores
 * listings, and LocalRepository reads, disables and deletes repositories. OnlineModulesModel
 * marks, sorts and pins modules. The file also covers update JSON errors, a Room flow re-emitting
 * after saves, downloads through RepoHelper and the check that rejects a stored table of another
 * shape. Each listing is queued on a MockWebServer by serveListing; module builds each module's
 * JSON with a single version whose zip URL is derived from the id.
 */
package com.garsato.mrepo

import com.garsato.mrepo.database.AppDatabase
import com.garsato.mrepo.database.entity.LocalModuleEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RepositoryDataTest {
    private val server = MockWebServer()
    private val database = AppDatabase(RuntimeEnvironment.getApplication(), null)
    private val modules = ModulesRepository(database.localDao, database.repoDao)
    private val local = LocalRepository(database.localDao, database.repoDao)

    @After
    fun tearDown() {
        server.shutdown()
        database.close()
    }

    /**
     * extra is inserted before the versions key, so added keys are still valid JSON.
     */
    private fun module(id: String, name: String, versionCode: Int, timestamp: Float, extra: String = "") =
        """{"id":"$id","name":"$name","version":"v$versionCode","versionCode":$versionCode,"author":"Ann",
           "description":"About $name","track":{"type":"ONLINE_JSON","added":1.0,"license":"MIT"},$extra
           "versions":[{"timestamp":$timestamp,"version":"v$versionCode","versionCode":$versionCode,
           "zipUrl":"https://example.org/$id.zip","changelog":""}]}"""

    private fun serveListing(vararg modules: String): String {
        server.enqueue(MockResponse().setBody(
            """{"name":"Test repo","metadata":{"version":1,"timestamp":1700000000.0},"modules":[${modules.joinToString(",")}]}"""))
        // getRepo is given the /repo/ base, and it requests json/modules.json below it.
        return server.url("/repo/").toString()
    }

    @Test
    fun addingARepositoryStoresItsModulesAndVersions() = runBlocking {
        val url = serveListing(module("alpha", "Alpha", 3, 10f))

        assertTrue(modules.getRepo(url).isSuccess)

        assertEquals("/repo/json/modules.json", server.takeRequest().path)
        val repo = local.getRepoAll().single()
        assertEquals("Test repo", repo.name)
        // The stored metadata holds one entry.
        assertEquals(1, repo.metadata.size)
        val online = local.getOnlineAll().single()
        assertEquals("Alpha", online.name)
        assertEquals("MIT", online.track.license)
        assertEquals("https://example.org/alpha.zip", online.versions.single().zipUrl)
        // Each stored version records the repository URL it came from.
        assertEquals(url, online.versions.single().repoUrl)

        // A disabled repository's modules leave the online list; a deleted one takes them along.
        local.enableRepo(url, false)
        assertTrue(local.getOnlineAll().isEmpty())
        local.deleteRepo(url)
        assertTrue(local.getRepoAll().isEmpty())
        assertTrue(local.getOnlineAllById("alpha").isEmpty())
    }

    @Test
    fun aListingMissingARequiredKeyIsRefusedAndStoresNothing() = runBlocking {
        // Only the module's own versionCode is followed by "author", so the version entry's
        // versionCode stays and the module's is removed.
        val url = serveListing(module("alpha", "Alpha", 3, 10f).replace("\"versionCode\":3,\"author\"", "\"author\""))

        val result = modules.getRepo(url)

        // Moshi's own message, with the path as its reader stands after the module.
        assertEquals("Required value 'versionCode' missing at \$.modules[1]", result.exceptionOrNull()!!.message)
        // The failed listing is not stored at all: no repository and no modules.
        assertTrue(local.getRepoAll().isEmpty())
        assertTrue(local.getOnlineAll().isEmpty())
    }

    @Test
    fun onlineListMarksInstalledAndUpdatableModulesThenSortsAndPins() = runBlocking {
        // Updated times run a 30, c 20, b 10, so sorting by updated time descending gives a, c, b.
        val url = serveListing(module("a", "Alpha", 1, 30f), module("b", "Beta", 5, 10f), module("c", "Gamma", 2, 20f))
        modules.getRepo(url)
        // b is installed at an older version and tracked; c is installed at the listed version.
        database.localDao.insert(listOf(
            LocalModuleEntity("b", "Beta", "v4", 4, "Ann", "", "ENABLE", "", 0L),
            LocalModuleEntity("c", "Gamma", "v2", 2, "Ann", "", "ENABLE", "", 0L)))
        // b is installed at 4 against the listed 5 and tagged for updates, which makes it
        // updatable. c is installed at its listed 2, so it is installed but not updatable.
        database.localDao.insertUpdatableTag("b", true)
        val model = OnlineModulesModel(local)

        model.refresh(ModuleListOptions(SortOption.UPDATED_TIME, descending = true, pinInstalled = false, pinUpdatable = false))
        @Suppress("UNCHECKED_CAST")
        var items = model.modulesFlow.value as List<StatedModule>
        assertEquals(listOf("a", "c", "b"), items.map { it.module.id })
        assertEquals(listOf(false, true, true), items.map { it.state.installed })
        assertEquals(listOf(false, false, true), items.map { it.state.updatable })
        assertEquals(false, model.loading.value)

        // Name order would be a, b, c. Pinning the installed modules moves b and c ahead of a, and
        // they keep their name order.
        model.refresh(ModuleListOptions(SortOption.NAME, descending = false, pinInstalled = true, pinUpdatable = true))
        @Suppress("UNCHECKED_CAST")
        items = model.modulesFlow.value as List<StatedModule>
        assertEquals(listOf("b", "c", "a"), items.map { it.module.id })
    }

    @Test
    fun updateJsonWithAnHtmlErrorBodyGives404NotFound() = runBlocking {
        // An HTML body on an error status is reported as "404 Not Found", whatever the status was.
        server.enqueue(MockResponse().setResponseCode(500).setBody("<html><body>Server error</body></html>"))
        // A plain-text error body becomes the message as it is.
        server.enqueue(MockResponse().setResponseCode(500).setBody("quota exceeded"))
        server.enqueue(MockResponse().setBody("""{"version":"v9","versionCode":9,"zipUrl":"https://example.org/a.zip","changelog":"c"}"""))
        val url = server.url("/update.json").toString()

        @Suppress("UNCHECKED_CAST")
        suspend fun fetch() = (withContext(Dispatchers.IO, UpdateJsonFetcher(url, null) as suspend CoroutineScope.() -> Any?) as BoxedResult).value
            .let { ResultSupport.exceptionOf(it)?.message }

        assertEquals("404 Not Found", fetch())
        assertEquals("quota exceeded", fetch())
        // The third response is valid, and UpdateJson.load parses it.
        assertEquals(9, com.garsato.mrepo.model.json.UpdateJson.load(url)!!.versionCode)
    }

    @Test
    fun theInstalledModulesFlowEmitsAgainAfterTheyAreSaved() = runBlocking {
        val dao = database.localDao
        // Queries every row of localModules.
        val callable = LocalQueryCallable(dao, RoomQuery.acquire(0, "SELECT * FROM localModules"), 0)
        @Suppress("UNCHECKED_CAST")
        val block = RoomFlowBlock(false, dao.db, arrayOf("localModules"), callable, null) as suspend FlowCollector<Any?>.() -> kotlin.Unit
        // The channel is unlimited, so the collector never suspends on send and no emission is
        // lost.
        val lists = Channel<List<*>>(Channel.UNLIMITED)
        val job = launch { flow(block).collect { lists.send(it as List<*>) } }

        // The table starts empty.
        assertTrue(lists.receive().isEmpty())
        modules.saveLocalAll(listOf(LocalModule("b", "Beta", "v4", 4, "Ann", "", "", ModuleState.DISABLE, 0L)))
        // Saving clears the old rows first, so an empty list may come between.
        var saved = lists.receive()
        while (saved.isEmpty()) saved = lists.receive()
        // The module state is stored by its name.
        assertEquals("DISABLE", (saved.single() as LocalModuleEntity).state)
        // The flow would otherwise keep collecting, and runBlocking would not return.
        job.cancel()
    }

    @Test
    fun downloadWritesTheBodyAndTellsItsProgress() = runBlocking {
        server.enqueue(MockResponse().setBody("zip bytes"))
        server.enqueue(MockResponse().setResponseCode(404).setBody("<html><body>gone</body></html>"))
        val output = java.io.ByteArrayOutputStream()
        val progress = ArrayList<Float>()

        assertTrue(RepoHelper.STRING_IDENTITY.download(server.url("/a.zip").toString(), output) { progress.add(it) }.isSuccess)
        assertEquals("zip bytes", output.toString())
        // Progress ends at 1.0 once the whole body is written.
        assertEquals(1.0f, progress.last())
        val failure = RepoHelper.STRING_IDENTITY.download(server.url("/b.zip").toString(), output) {}
        // The 404's HTML body is reported as "404 Not Found".
        assertEquals("404 Not Found", failure.exceptionOrNull()!!.message)
        // The client caches below the App's cache directory.
        assertEquals(java.io.File(AppGlobals.cacheDir, "okhttp"), RepoHelper.buildClient().cache!!.directory)
    }

    @Test
    fun aStoredTableOfAnotherShapeIsRefused() {
        val context = RuntimeEnvironment.getApplication()
        // Creates a repos table with columns unlike the one the entity defines.
        context.openOrCreateDatabase("old.db", 0, null).use { it.execSQL("CREATE TABLE repos (url TEXT PRIMARY KEY, name TEXT)") }
        val old = AppDatabase(context, "old.db")

        // Opening the database checks the stored table against the entity and throws because they
        // differ.
        val error = assertThrows(IllegalStateException::class.java) { old.openHelper.writableDatabase }
        assertTrue(error.message!!.contains("repos(com.garsato.mrepo.database.entity.Repo)"))
    }
}
