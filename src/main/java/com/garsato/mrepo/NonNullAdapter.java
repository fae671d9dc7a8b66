/*
 * Wraps a Moshi-style TypeAdapter so nulls are rejected in both directions. Writing a null value
 * or reading a JSON null throws HttpException naming the current JSON path. Non-null values go
 * straight to the delegate.
 */
package com.garsato.mrepo;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class NonNullAdapter extends TypeAdapter {
    public final TypeAdapter delegate;

    public NonNullAdapter(TypeAdapter typeAdapter) {
        this.delegate = typeAdapter;
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        if (obj == null) {
            throw new HttpException("Unexpected null at " + jsonWriter.getPath());
        }
        this.delegate.toJson(jsonWriter, obj);
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws java.io.IOException {
        // A NULL token is treated as null, so a null in the JSON throws instead of reaching the
        // delegate.
        if (jsonReader.peek() != JsonReader.Token.NULL) {
            return this.delegate.fromJson(jsonReader);
        }
        throw new HttpException("Unexpected null at " + jsonReader.getPath());
    }

    @Override
    public final String toString() {
        // Appends .nonNull() to the delegate's text, so an adapter printing X shows as
        // X.nonNull().
        return this.delegate + ".nonNull()";
    }
}
