package com.garsato.mrepo;

import java.util.Collections;
import java.util.List;

/**
 * The app's theme holder; EMPTY is the shared empty list that holders start from.
 */
public final class Theme {
    public static final List EMPTY = Collections.emptyList();

    private Theme() {
    }
}
