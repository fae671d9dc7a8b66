package com.garsato.mrepo;

/** Stand-in name: a function of two arguments (kotlin.jvm.functions.Function2), as ListItemContentLambda names its slots. */
public interface TwoArgFunction extends kotlin.jvm.functions.Function2 {
}
