/*
 * Builds one shared ProtoSerializer from Schema.DEFAULT at class initialization.
 */
package com.garsato.mrepo;

public final class SerializerHolder {
    public static final ProtoSerializer serializer;

    static {
        serializer = new ProtoSerializer(Schema.DEFAULT);
    }
}
