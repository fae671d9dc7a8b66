package com.garsato.mrepo

import android.os.Looper
import com.garsato.mrepo.database.AppDatabase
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

    private fun listing(vararg names: String) = MockResponse().setBody(
        """{"name":"Test repo","metadata":{"version":1,"timestamp":1.0},"modules":[${names.joinToString(",") {
            """{"id":"${it.lowercase()}","name":"$it","version":"v1","versionCode":1,"author":"Ann","description":"About $it",
               "track":{"type":"ONLINE_JSON","added":1.0,"license":"MIT"},"versions":[]}"""
        }}]}""")

    private fun names(model: RepoViewModel, count: Int): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        while (((model.modules.value as List<*>).size != count || model.isLoading.value == true) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return (model.modules.value as List<*>).map { (it as StatedModule).module.name }
    }

    @Test
    fun theRepositoryListIsSearchedAndRefreshFetchesItAgain() {
        server.enqueue(listing("Alpha", "Beta"))
        server.enqueue(listing("Alpha", "Beta", "Gamma"))
        val modulesRepository = ModulesRepository(database.localDao, database.repoDao)
        runBlocking { modulesRepository.getRepo(server.url("/repo/").toString()) }
        val model = RepoViewModel(LocalRepository(database.localDao, database.repoDao), modulesRepository,
            UserPreferencesRepository(StoreHolder(RuntimeEnvironment.getApplication().filesDir.resolve("prefs.pb"), SerializerHolder.serializer)))

        assertEquals(listOf("Alpha", "Beta"), names(model, 2))
        model.search("BET")
        assertEquals(listOf("Beta"), names(model, 1))
        model.closeSearch()
        model.refresh()
        assertEquals(listOf("Alpha", "Beta", "Gamma"), names(model, 3))
        assertEquals(2, server.requestCount)
    }
}
