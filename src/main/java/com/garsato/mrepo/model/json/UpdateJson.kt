/*
 * Fetches and decodes a module's update JSON and turns it into a VersionItem. load runs
 * UpdateJsonFetcher on the IO dispatcher and unwraps its boxed result. A success Pair becomes a
 * version item; a failure is logged and gives null. UpdateJsonJsonAdapter reads and writes the
 * four required keys and skips any others.
 */
package com.garsato.mrepo.model.json

import com.garsato.mrepo.BoxedResult
import com.garsato.mrepo.ResultSupport
import com.garsato.mrepo.UpdateJsonFetcher
import com.garsato.mrepo.model.online.VersionItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * A module's update JSON: its newest version and where to get it.
 */
@JsonClass(generateAdapter = true)
data class UpdateJson(
    val version: String,
    val versionCode: Int,
    val zipUrl: String,
    val changelog: String
) {
    // The update JSON's version as a version item; its repository is the update JSON itself.
    fun toItem(): VersionItem = VersionItem("Update Json", 0.0f, version, versionCode, zipUrl, changelog)

    companion object {
        /**
         * The version the update JSON at url offers, or null when it cannot be read.
         */
        @JvmStatic
        suspend fun load(url: String, ignored: Any? = null): VersionItem? {
            // The fetcher is cast to a plain suspend block so withContext can run it on
            // Dispatchers.IO, keeping the fetch off the caller's thread.
            @Suppress("UNCHECKED_CAST")
            val block = UpdateJsonFetcher(url, null) as suspend CoroutineScope.() -> Any?
            val outcome = (withContext(Dispatchers.IO, block) as BoxedResult).value
            // A Pair means success and its first element is the decoded UpdateJson; any other
            // value is treated as a failure.
            return when (outcome) {
                is Pair<*, *> -> (outcome.first as UpdateJson).toItem()
                else -> {
                    // The fetcher's failure value: exceptionOf hands back its exception.
                    Timber.d(ResultSupport.exceptionOf(outcome), "updateJson: %s", url)
                    // Failures are logged at debug level with the URL and reach the caller only as
                    // null.
                    null
                }
            }
        }
    }
}

/** Moshi adapter for UpdateJson, in the form of the generated ones beside VersionItem. */
class UpdateJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateJson>() {
    /**
     * selectName returns the index of a key in this list, so the order here fixes the branch
     * numbers in fromJson, from 0 for version to 3 for changelog.
     */
    private val options = JsonReader.Options.of("version", "versionCode", "zipUrl", "changelog")
    private val stringAdapter = moshi.adapter<String>(String::class.java, Util.NO_ANNOTATIONS, "version")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, Util.NO_ANNOTATIONS, "versionCode")

    override fun fromJson(reader: JsonReader): UpdateJson {
        var version: String? = null
        var versionCode: Int? = null
        var zipUrl: String? = null
        var changelog: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key throws at once, while a missing key is
                // caught only after the object ends.
                0 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                1 -> versionCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionCode", "versionCode", reader)
                2 -> zipUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipUrl", "zipUrl", reader)
                3 -> changelog = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("changelog", "changelog", reader)
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Every key is required: an object that lacks, say, zipUrl decodes the other three and
        // then throws missingProperty for zipUrl.
        return UpdateJson(
            version ?: throw Util.missingProperty("version", "version", reader),
            versionCode ?: throw Util.missingProperty("versionCode", "versionCode", reader),
            zipUrl ?: throw Util.missingProperty("zipUrl", "zipUrl", reader),
            changelog ?: throw Util.missingProperty("changelog", "changelog", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateJson?) {
        // Null is refused here; a caller that needs to write null has to wrap the adapter with
        // nullSafe.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("version"); stringAdapter.toJson(writer, value.version)
        writer.name("versionCode"); intAdapter.toJson(writer, value.versionCode)
        writer.name("zipUrl"); stringAdapter.toJson(writer, value.zipUrl)
        writer.name("changelog"); stringAdapter.toJson(writer, value.changelog)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(UpdateJson)"
}
