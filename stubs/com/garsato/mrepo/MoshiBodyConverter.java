package com.garsato.mrepo;

import com.squareup.moshi.JsonAdapter;
import java.io.IOException;
import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Stand-in for Retrofit's Moshi response converter: reads the body with the adapter and closes it.
 */
public final class MoshiBodyConverter implements Converter<ResponseBody, Object> {
    public final JsonAdapter<?> adapter;

    public MoshiBodyConverter(JsonAdapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object convert(ResponseBody body) throws IOException {
        try {
            // No UTF-8 BOM skip or check for data left after the document, unlike Retrofit's Moshi
            // converter.
            return adapter.fromJson(body.source());
        } finally {
            body.close();
        }
    }
}
