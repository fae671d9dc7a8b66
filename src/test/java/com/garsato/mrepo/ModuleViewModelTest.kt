/*
 * Tests ModuleViewModel against a MockWebServer that answers a repository listing first and an
 * update JSON second. The listing is stored through ModulesRepository, and an installed,
 * update-tracked copy of the module is written to the shared database before the view model is
 * created. The view model loads in the background, so the test idles Robolectric's main looper in
 * polling loops bounded by a deadline. A second test checks that the view model factory builds
 * RepoViewModel and throws for a class it has no provider for.
 */
package com.garsato.mrepo

import android.os.Looper
import android.os.Bundle
import com.garsato.mrepo.database.entity.LocalModuleEntity
import com.garsato.mrepo.model.online.OnlineModule
import com.garsato.mrepo.model.online.VersionItem
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ModuleViewModelTest {
    private val server = MockWebServer()
    /**
     * The app-wide component and its database are shared, so the rows written here are the ones
     * the view model created later reads.
     */
    private val app = AppComponent.instance!!
    private val database = app.database

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun theModuleViewLoadsItsVersionsAndCountsTheNewerOnes() {
        server.enqueue(MockResponse().setBody(
            """{"name":"Test repo","metadata":{"version":1,"timestamp":1700000000.0},"modules":[{"id":"alpha","name":"Alpha",
               "version":"v3","versionCode":3,"author":"Ann","description":"About Alpha","track":{"type":"ONLINE_JSON","added":1.0,"license":"MIT"},
               "versions":[{"timestamp":10.0,"version":"v3","versionCode":3,"zipUrl":"https://example.org/alpha.zip","changelog":""}]}]}"""))
        // Queued second, so it answers the update JSON request made after getRepo has already
        // taken the listing.
        server.enqueue(MockResponse().setBody("""{"version":"v5","versionCode":5,"zipUrl":"https://example.org/alpha5.zip","changelog":""}"""))
        val url = server.url("/repo/").toString()
        runBlocking { ModulesRepository(database.localDao, database.repoDao).getRepo(url) }
        // Installed at versionCode 2, older than both the listed v3 and the update JSON's v5. Its
        // update JSON URL is the one the view model fetches.
        database.localDao.insert(listOf(LocalModuleEntity("alpha", "Alpha", "v2", 2, "Ann", "", "ENABLE", server.url("/update.json").toString(), 0L)))
        database.localDao.insertUpdatableTag("alpha", true)

        // The bundle carries the moduleId the view model loads, here alpha.
        val model = createViewModel(ModuleViewModel::class.java, Bundle().apply { putString("moduleId", "alpha") }) as ModuleViewModel
        val deadline = System.currentTimeMillis() + 10_000
        // Waits for two events, one per newer version, or until ten seconds have passed.
        while (model.events.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals("About Alpha", (model.moduleState.value as OnlineModule).description)
        // The update JSON's version comes first, then the repository's; both are newer than the installed v2.
        assertEquals(listOf(5, 3), model.events.map { ((it as Pair<*, *>).second as VersionItem).versionCode })
        // The newest known version, 5 from the update JSON, is the one offered.
        assertEquals(5, (model.moduleFlow.value as VersionItem).versionCode)
        // Two versions, 5 and 3, are newer than the installed 2.
        assertEquals(2, model.trackFlow.value)
        // The first recorded request is the repository listing and is discarded, so the second one
        // must be the update JSON.
        assertEquals("/update.json", server.takeRequest().let { server.takeRequest().path })

        // Turning update tracking off stores the tag and stops counting newer versions.
        model.setUpdatesTag(false)
        // This loop gets its own ten seconds past the first deadline.
        while (model.trackFlow.value != 0 && System.currentTimeMillis() < deadline + 10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(0, model.trackFlow.value)
        assertEquals(false, database.localDao.hasUpdatableTag("alpha"))
    }

    @Test
    fun theFactoryCreatesTheRepositoryModelAndRefusesAClassWithoutAProvider() {
        assertEquals(RepoViewModel::class.java, createViewModel(RepoViewModel::class.java).javaClass)
        val error = assertThrows(IllegalStateException::class.java) { createViewModel(String::class.java) }
        assertEquals("Expected the @HiltViewModel-annotated class java.lang.String to be available in the multi-binding of @HiltViewModelMap but none was found.", error.message)
    }
}
