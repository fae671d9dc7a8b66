package com.garsato.mrepo;

import okhttp3.OkHttpClient;

/**
 * Stand-in: OkHttp's OkHttpClient under the obfuscated name UpdateJsonFetcher uses.
 */
public class RL extends OkHttpClient {
    public RL(OkHttpClient.Builder builder) {
        super(builder);
    }
}
