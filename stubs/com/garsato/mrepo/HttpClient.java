package com.garsato.mrepo;

/**
 * Stand-in: OkHttp's OkHttpClient built from the builder fields RepoHelper sets.
 */
public final class HttpClient extends RL {
    public HttpClient(HttpClientBuilder builder) {
        super(builder.toOkHttp());
    }
}
