/*
 * Single-method callback interface that receives an Android Context to initialize with.
 */
package com.garsato.mrepo;

import android.content.Context;

public interface ContextInitializer {
    void initialize(Context context);
}
