/*
 * Declares a runtime-retained annotation holding a string value and an encoded flag that defaults
 * to false.
 */
package com.garsato.mrepo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedValue {
    boolean encoded() default false;

    String value();
}
