package com.garsato.mrepo;

import okhttp3.OkHttpClient;

/**
 * Stand-in: OkHttp's OkHttpClient built from the builder fields RepoHelper sets.
 */
public final class HttpClient extends OkHttpClient {
    public HttpClient(HttpClientBuilder builder) {
        super(builder.toOkHttp());
    }
}
