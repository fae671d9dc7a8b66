/*
 * Moshi adapter converting between a JSON object with version and timestamp members and a
 * ModulesJsonMetadata. Reading walks the object once, matching each name against options and
 * handing the value to the int or float delegate built in the constructor; unknown names are
 * skipped. Both members are required, and the object is built only after the closing brace has
 * been consumed. Writing emits the two members in a fixed order.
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

public final class ModulesJsonMetadataJsonAdapter extends JsonAdapter {
    /**
     * Name order fixes the indexes selectName returns: 0 for version, 1 for timestamp, -1 for any
     * other name.
     */
    public final Options options = Options.of("version", "timestamp");
    public final JsonAdapter intAdapter;
    public final JsonAdapter floatAdapter;

    public ModulesJsonMetadataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter("moshi", moshi);

        this.intAdapter = moshi.adapter(Integer.TYPE, Util.NO_ANNOTATIONS, "version");
        this.floatAdapter = moshi.adapter(Float.TYPE, Util.NO_ANNOTATIONS, "timestamp");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter("reader", jsonReader);

        jsonReader.beginObject();

        // Boxed and null until seen, so a null after the loop means the member never appeared; a
        // repeated member overwrites the earlier value.
        Integer version = null;
        Float timestamp = null;

        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);

            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName != 0) {
                if (selectName == 1) {
                    timestamp = (Float) this.floatAdapter.fromJson(jsonReader);

                    if (timestamp == null) {
                        throw JsonExceptions.unexpectedNull("timestamp", "timestamp", jsonReader);
                    }
                }
            } else {
                version = (Integer) this.intAdapter.fromJson(jsonReader);

                if (version == null) {
                    throw JsonExceptions.unexpectedNull("version", "version", jsonReader);
                }
            }
        }

        jsonReader.endObject();

        // Missing members are reported in this order, so for an empty object {} the error names
        // version even though timestamp is absent too.
        if (version == null) {
            throw JsonExceptions.missingProperty("version", "version", jsonReader);
        }
        if (timestamp == null) {
            throw JsonExceptions.missingProperty("timestamp", "timestamp", jsonReader);
        }

        return new ModulesJsonMetadata(version.intValue(), timestamp.floatValue());
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object object) throws java.io.IOException {
        ModulesJsonMetadata jsonMetadata = (ModulesJsonMetadata) object;
        Intrinsics.checkNotNullParameter("writer", jsonWriter);

        // A null value is rejected instead of writing JSON null; callers wanting null must wrap
        // the adapter with nullSafe().
        if (jsonMetadata == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            jsonWriter.beginObject();

            jsonWriter.name("version");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(jsonMetadata.version));

            jsonWriter.name("timestamp");
            this.floatAdapter.toJson(jsonWriter, Float.valueOf(jsonMetadata.timestamp));

            jsonWriter.endObject();
        }
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ModulesJsonMetadata)";
    }
}
