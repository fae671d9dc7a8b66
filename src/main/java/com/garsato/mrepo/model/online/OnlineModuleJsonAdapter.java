/*
 * Moshi adapter converting between a JSON object and an OnlineModule. The constructor obtains one
 * delegate per value type from the Moshi instance: a single String adapter serves id, name,
 * version, author and description, while versionCode, track and versions each get their own.
 * fromJson reads members in any order into local holders, then, after the closing brace, checks
 * that all eight were present before building the module. toJson writes the eight members in a
 * fixed order using the same delegates.
 */
package com.garsato.mrepo.model.online;

import com.squareup.moshi.Types;
import com.garsato.mrepo.Intrinsics;
import com.garsato.mrepo.JsonExceptions;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

import java.util.List;

public final class OnlineModuleJsonAdapter extends JsonAdapter {
    /**
     * Positions in this list are the cases of the switch in fromJson: id is 0 through versions at
     * 7, and a name not listed yields -1.
     */
    public final Options options = Options.of("id", "name", "version", "versionCode", "author", "description", "track", "versions");
    public final JsonAdapter stringAdapter;
    public final JsonAdapter intAdapter;
    public final JsonAdapter trackAdapter;
    public final JsonAdapter listOfVersionItemAdapter;

    public OnlineModuleJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter("moshi", moshi);

        this.stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "id");
        this.intAdapter = moshi.adapter(Integer.TYPE, Util.NO_ANNOTATIONS, "versionCode");
        this.trackAdapter = moshi.adapter(TrackJson.class, Util.NO_ANNOTATIONS, "track");
        // The list delegate is looked up with the parameterized type List<VersionItem>, so each
        // element is read with the adapter Moshi resolves for VersionItem.
        this.listOfVersionItemAdapter = moshi.adapter(Types.newParameterizedType(List.class, VersionItem.class), Util.NO_ANNOTATIONS, "versions");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter("reader", jsonReader);

        jsonReader.beginObject();

        // Each holder stays null until its member is read; a member that appears twice keeps its
        // last value, and a value the delegate returns as null stops parsing at once with
        // unexpectedNull.
        Integer versionCode = null;
        String id = null;
        String name = null;
        String version = null;
        String author = null;
        String description = null;
        TrackJson track = null;
        List versions = null;

        // The loop ends when hasNext reports the end of the object, after which endObject consumes
        // the closing brace; members may arrive in any order.
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);

            switch (selectName) {
                // Unmatched names are consumed together with their values so the reader moves on
                // to the next member.
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;

                case 0:
                    id = (String) this.stringAdapter.fromJson(jsonReader);

                    if (id == null) {
                        throw JsonExceptions.unexpectedNull("id", "id", jsonReader);
                    }
                    break;

                case 1:
                    name = (String) this.stringAdapter.fromJson(jsonReader);

                    if (name == null) {
                        throw JsonExceptions.unexpectedNull("name", "name", jsonReader);
                    }
                    break;

                case 2:
                    version = (String) this.stringAdapter.fromJson(jsonReader);

                    if (version == null) {
                        throw JsonExceptions.unexpectedNull("version", "version", jsonReader);
                    }
                    break;

                case 3:
                    versionCode = (Integer) this.intAdapter.fromJson(jsonReader);

                    if (versionCode == null) {
                        throw JsonExceptions.unexpectedNull("versionCode", "versionCode", jsonReader);
                    }
                    break;

                case 4:
                    author = (String) this.stringAdapter.fromJson(jsonReader);

                    if (author == null) {
                        throw JsonExceptions.unexpectedNull("author", "author", jsonReader);
                    }
                    break;

                case 5:
                    description = (String) this.stringAdapter.fromJson(jsonReader);

                    if (description == null) {
                        throw JsonExceptions.unexpectedNull("description", "description", jsonReader);
                    }
                    break;

                case 6:
                    track = (TrackJson) this.trackAdapter.fromJson(jsonReader);

                    if (track == null) {
                        throw JsonExceptions.unexpectedNull("track", "track", jsonReader);
                    }
                    break;

                case 7:
                    versions = (List) this.listOfVersionItemAdapter.fromJson(jsonReader);

                    if (versions == null) {
                        throw JsonExceptions.unexpectedNull("versions", "versions", jsonReader);
                    }
                    break;

                // selectName returns only -1 or an index below eight, so this branch does nothing.
                default:
                    break;
            }
        }

        jsonReader.endObject();

        // Checked in declaration order, so the first absent member is the one reported; an object
        // holding only versionCode fails on id.
        if (id == null) {
            throw JsonExceptions.missingProperty("id", "id", jsonReader);
        } else if (name == null) {
            throw JsonExceptions.missingProperty("name", "name", jsonReader);
        } else if (version == null) {
            throw JsonExceptions.missingProperty("version", "version", jsonReader);
        } else if (versionCode == null) {
            throw JsonExceptions.missingProperty("versionCode", "versionCode", jsonReader);
        } else if (author == null) {
            throw JsonExceptions.missingProperty("author", "author", jsonReader);
        } else if (description == null) {
            throw JsonExceptions.missingProperty("description", "description", jsonReader);
        } else if (track == null) {
            throw JsonExceptions.missingProperty("track", "track", jsonReader);
        } else if (versions == null) {
            throw JsonExceptions.missingProperty("versions", "versions", jsonReader);
        } else {
            // versionCode is unboxed here; the other holders are passed as read, already known to
            // be non-null.
            return new OnlineModule(id, name, version,
                    versionCode.intValue(), author,
                    description, track, versions);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object object) throws java.io.IOException {
        OnlineModule onlineModule = (OnlineModule) object;
        Intrinsics.checkNotNullParameter("writer", jsonWriter);

        // A null module raises NullPointerException rather than writing JSON null; nullSafe() on
        // the adapter is the way to allow null.
        if (onlineModule == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            jsonWriter.beginObject();

            // Output keeps this field order whatever order was read, so a read followed by a write
            // can reorder members and drops any unknown ones.
            jsonWriter.name("id");
            this.stringAdapter.toJson(jsonWriter, onlineModule.id);

            jsonWriter.name("name");
            this.stringAdapter.toJson(jsonWriter, onlineModule.name);

            jsonWriter.name("version");
            this.stringAdapter.toJson(jsonWriter, onlineModule.version);

            jsonWriter.name("versionCode");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(onlineModule.versionCode));

            jsonWriter.name("author");
            this.stringAdapter.toJson(jsonWriter, onlineModule.author);

            jsonWriter.name("description");
            this.stringAdapter.toJson(jsonWriter, onlineModule.description);

            jsonWriter.name("track");
            // track and versions go through their delegates, which write nested JSON; versions
            // becomes an array with one object per item.
            this.trackAdapter.toJson(jsonWriter, onlineModule.track);

            jsonWriter.name("versions");
            this.listOfVersionItemAdapter.toJson(jsonWriter, onlineModule.versions);

            jsonWriter.endObject();
        }
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(OnlineModule)";
    }
}
