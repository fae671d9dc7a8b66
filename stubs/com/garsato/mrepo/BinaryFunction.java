package com.garsato.mrepo;

/** Stand-in name: a function of two arguments (kotlin.jvm.functions.Function2), as restart lambdas implement it. */
public interface BinaryFunction extends kotlin.jvm.functions.Function2 {
}
