package com.garsato.mrepo;

import com.squareup.moshi.JsonAdapter;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

/**
 * Stand-in for Retrofit's Moshi request converter: writes the value as a JSON request body.
 */
public final class MoshiStringConverter implements Converter<Object, RequestBody> {
    public final JsonAdapter<Object> adapter;

    public MoshiStringConverter(JsonAdapter<Object> adapter) {
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(Object value) {
        return RequestBody.create(adapter.toJson(value), MediaType.get("application/json; charset=UTF-8"));
    }
}
