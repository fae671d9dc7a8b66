/*
 * Builds WindowInsetsCompat values by writing each inset type into one platform
 * WindowInsets.Builder. The builder starts empty, or from an existing insets object's platform
 * form when there is one. build applies the pending types and builds the platform insets. It then
 * wraps them and sets consumedInsets on the result as its overridden insets.
 */
package com.garsato.mrepo;

import android.view.WindowInsets;

public class WindowInsetsBuilderCompat extends WindowInsetsBuilderBase {
    public final WindowInsets.Builder builder;

    public WindowInsetsBuilderCompat() {
        this.builder = WindowInsetsApi.newBuilder();
    }

    public WindowInsetsBuilderCompat(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
        WindowInsets windowInsets = windowInsetsCompat.toWindowInsets();
        // When the compat insets have no platform form, the builder starts empty instead.
        this.builder = windowInsets != null ? WindowInsetsBuilderHelper.builderFrom(windowInsets) : WindowInsetsApi.newBuilder();
    }

    @Override
    public WindowInsetsCompat build() {
        // applyTypes must run first so its writes reach the platform builder before build() reads
        // it.
        applyTypes();
        WindowInsetsCompat fromPlatform = WindowInsetsCompat.fromPlatform(null, this.builder.build());
        Insets[] insetsArr = this.consumedInsets;
        fromPlatform.impl.setOverriddenInsets(insetsArr);
        return fromPlatform;
    }

    @Override
    public void setSystemWindowInsets(Insets insets) {
        // Each setter converts the compat Insets with toPlatform and writes it into the same
        // shared builder.
        WindowInsetsApi29.setSystemWindowInsets(this.builder, insets.toPlatform());
    }

    @Override
    public void setStableInsets(Insets insets) {
        WindowInsetsApi.setStableInsets(this.builder, insets.toPlatform());
    }

    @Override
    public void setSystemGestureInsets(Insets insets) {
        WindowInsetsApi.setSystemGestureInsets(this.builder, insets.toPlatform());
    }

    @Override
    public void setTappableElementInsets(Insets insets) {
        WindowInsetsBuilderHelper.setTappableInsets(this.builder, insets.toPlatform());
    }

    @Override
    public void setMandatorySystemGestureInsets(Insets insets) {
        WindowInsetsBuilderHelper.setMandatoryGestureInsets(this.builder, insets.toPlatform());
    }
}
