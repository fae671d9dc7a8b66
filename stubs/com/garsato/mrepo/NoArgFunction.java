package com.garsato.mrepo;

/** Stand-in for Kotlin's function type of no argument under the name some files implement. */
public interface NoArgFunction extends kotlin.jvm.functions.Function0 {
}
