/*
 * Moshi adapter converting between a JSON object and a VersionItem, with the members timestamp,
 * version, versionCode, zipUrl and changelog. A float, a String and an int delegate are fetched
 * from Moshi once; the String delegate serves version, zipUrl and changelog. fromJson accepts
 * members in any order, skips unknown names, and requires all five before constructing the item;
 * toJson writes the same five in a fixed order.
 */
package com.garsato.mrepo.model.online;

import com.garsato.mrepo.Intrinsics;
import com.garsato.mrepo.JsonExceptions;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class VersionItemJsonAdapter extends JsonAdapter {
    /**
     * selectName returns the position in this list: timestamp 0, version 1, versionCode 2, zipUrl
     * 3, changelog 4, and -1 for other names.
     */
    public final Options options = Options.of("timestamp", "version", "versionCode", "zipUrl", "changelog");
    public final JsonAdapter floatAdapter;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter intAdapter;

    public VersionItemJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter("moshi", moshi);

        this.floatAdapter = moshi.adapter(Float.TYPE, Util.NO_ANNOTATIONS, "timestamp");
        this.stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "version");
        this.intAdapter = moshi.adapter(Integer.TYPE, Util.NO_ANNOTATIONS, "versionCode");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter("reader", jsonReader);

        jsonReader.beginObject();

        // Null marks a member not yet read; a repeated member replaces the earlier value.
        Float timestamp = null;
        Integer versionCode = null;
        String version = null;
        String zipUrl = null;
        String changelog = null;

        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);

            // The nested ifs test the index from 0 upward, so each level's else branch handles
            // that index: a name at index 2 passes the tests for 0 and 1 and lands in the
            // versionCode branch.
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            if (selectName != 3) {
                                // Reaching this test means the index is 4, the last one options
                                // holds.
                                if (selectName == 4) {
                                    changelog = (String) this.stringAdapter.fromJson(jsonReader);

                                    if (changelog == null) {
                                        throw JsonExceptions.unexpectedNull("changelog", "changelog", jsonReader);
                                    }
                                }
                            } else {
                                zipUrl = (String) this.stringAdapter.fromJson(jsonReader);

                                if (zipUrl == null) {
                                    throw JsonExceptions.unexpectedNull("zipUrl", "zipUrl", jsonReader);
                                }
                            }
                        } else {
                            versionCode = (Integer) this.intAdapter.fromJson(jsonReader);

                            if (versionCode == null) {
                                throw JsonExceptions.unexpectedNull("versionCode", "versionCode", jsonReader);
                            }
                        }
                    } else {
                        version = (String) this.stringAdapter.fromJson(jsonReader);

                        if (version == null) {
                            throw JsonExceptions.unexpectedNull("version", "version", jsonReader);
                        }
                    }
                } else {
                    // A null for timestamp stops parsing immediately rather than waiting for the
                    // final presence checks.
                    timestamp = (Float) this.floatAdapter.fromJson(jsonReader);

                    if (timestamp == null) {
                        throw JsonExceptions.unexpectedNull("timestamp", "timestamp", jsonReader);
                    }
                }
            } else {
                // Skipping both name and value keeps the reader aligned on the next member.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }

        jsonReader.endObject();

        // The first absent member in this order is reported; an object lacking both zipUrl and
        // changelog fails on zipUrl.
        if (timestamp == null) {
            throw JsonExceptions.missingProperty("timestamp", "timestamp", jsonReader);
        } else if (version == null) {
            throw JsonExceptions.missingProperty("version", "version", jsonReader);
        } else if (versionCode == null) {
            throw JsonExceptions.missingProperty("versionCode", "versionCode", jsonReader);
        } else if (zipUrl == null) {
            throw JsonExceptions.missingProperty("zipUrl", "zipUrl", jsonReader);
        } else if (changelog == null) {
            throw JsonExceptions.missingProperty("changelog", "changelog", jsonReader);
        } else {
            // Only timestamp and versionCode need unboxing; the three strings are passed as read.
            return new VersionItem(null, timestamp.floatValue(), version,
                    versionCode.intValue(), zipUrl, changelog, 1, null);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object object) throws java.io.IOException {
        VersionItem versionItem = (VersionItem) object;
        Intrinsics.checkNotNullParameter("writer", jsonWriter);

        // Null input raises NullPointerException instead of writing JSON null; nullSafe() on the
        // adapter allows null.
        if (versionItem == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            jsonWriter.beginObject();

            // The timestamp is boxed back into a Float for the delegate, as versionCode is into an
            // Integer below; a read-then-write cycle drops unknown members and fixes the member
            // order.
            jsonWriter.name("timestamp");
            this.floatAdapter.toJson(jsonWriter, Float.valueOf(versionItem.timestamp));

            jsonWriter.name("version");
            this.stringAdapter.toJson(jsonWriter, versionItem.version);

            jsonWriter.name("versionCode");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(versionItem.versionCode));

            jsonWriter.name("zipUrl");
            this.stringAdapter.toJson(jsonWriter, versionItem.zipUrl);

            jsonWriter.name("changelog");
            this.stringAdapter.toJson(jsonWriter, versionItem.changelog);

            jsonWriter.endObject();
        }
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(VersionItem)";
    }
}
