/*
 * Holds one static composable lambda built around SharedContentLambda.content.
 */
package com.garsato.mrepo;

public abstract class DefaultColorScheme {

    public static final ComposableLambda defaultScheme = new ComposableLambda(210148896, false, SharedContentLambda.content);
}
