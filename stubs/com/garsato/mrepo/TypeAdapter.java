package com.garsato.mrepo;

import com.squareup.moshi.JsonAdapter;

/**
 * Stand-in: Moshi's JsonAdapter under the name NonNullAdapter extends.
 */
public abstract class TypeAdapter extends JsonAdapter<Object> {
}
