/*
 * Final BaseSpec subtype that only forwards its int argument to BaseSpec.
 */
package com.garsato.mrepo;

public final class LayoutSpec extends BaseSpec {
    public LayoutSpec(int i) {
        super(i);
    }
}
