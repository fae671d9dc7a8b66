/*
 * LongMapper whose apply returns its argument unchanged, e.g. 42 gives 42.
 */
package com.garsato.mrepo;

public final class IdentityLongMapper extends LongMapper {
    @Override
    public final long apply(long value) {
        return value;
    }

    public IdentityLongMapper(MapperInput d, MapperInput d2, int i) {
        super(d, d2, i);
    }
}
