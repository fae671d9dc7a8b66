package com.garsato.mrepo;

/** Stand-in for Kotlin's function type of one argument under the name some files cast to. */
public interface OneArgFunction extends kotlin.jvm.functions.Function1 {
}
