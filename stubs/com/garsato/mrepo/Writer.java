package com.garsato.mrepo;

import java.util.LinkedHashMap;
import java.util.Map;
import okhttp3.Request;

/**
 * Stand-in for Retrofit's RequestBuilder as the parameter handlers see it: encoder holds the
 * request's tags by class, handed to OkHttp's builder when the request is built.
 */
public final class Writer {
    public final Request.Builder builder;
    public final Map<Class, Object> encoder = new LinkedHashMap<>();

    public Writer(Request.Builder builder) {
        this.builder = builder;
    }

    public Request build() {
        for (Map.Entry<Class, Object> tag : encoder.entrySet()) {
            builder.tag(tag.getKey(), tag.getValue());
        }
        return builder.build();
    }
}
