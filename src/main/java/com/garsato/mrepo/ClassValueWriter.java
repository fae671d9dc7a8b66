/*
 * Parameter handler that puts each written value into the writer's encoder under its fixed class.
 */
package com.garsato.mrepo;

public final class ClassValueWriter extends ParameterHandler {
    public final Class type;

    public ClassValueWriter(Class type) {
        this.type = type;
    }

    @Override
    public final void write(Writer writer, Object value) {
        writer.encoder.put(this.type, value);
    }
}
