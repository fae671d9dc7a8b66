package com.garsato.mrepo;

import kotlin.jvm.functions.Function1;

/** Stand-in name: Kotlin's Function1 (a one-argument callback) under the name the files use. */
public interface AlignmentLines extends Function1<Object, Object> {
}
