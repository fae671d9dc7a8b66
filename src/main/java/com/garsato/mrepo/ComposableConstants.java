/*
 * Holds one shared ComposableLambda, built once at class load around n5.Q.
 */
package com.garsato.mrepo;

public abstract class ComposableConstants {
    public static final ComposableLambda defaultContent;

    static {
        n5 content = n5.Q;
        defaultContent = new ComposableLambda(-711844679, false, content);
    }
}
