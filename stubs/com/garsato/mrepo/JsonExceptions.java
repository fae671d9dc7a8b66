package com.garsato.mrepo;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;

/**
 * Stand-in for Moshi's generated-adapter errors (com.squareup.moshi.internal.Util) under the name
 * the adapters use; hands on to Moshi so the messages are Moshi's own.
 */
public final class JsonExceptions {
    public static JsonDataException unexpectedNull(String propertyName, String jsonName, JsonReader reader) {
        return Util.unexpectedNull(propertyName, jsonName, reader);
    }

    public static JsonDataException missingProperty(String propertyName, String jsonName, JsonReader reader) {
        return Util.missingProperty(propertyName, jsonName, reader);
    }
}
