package com.garsato.mrepo;

/**
 * Stand-in for Retrofit's ParameterHandler under the name ClassValueWriter extends: it applies one
 * argument of an API call to the request being built.
 */
public abstract class ParameterHandler {
    public abstract void write(Writer writer, Object value);
}
