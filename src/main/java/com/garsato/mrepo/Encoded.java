/*
 * An annotation kept at run time, carrying one flag that defaults to false.
 */
package com.garsato.mrepo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Encoded {
   boolean encoded() default false;
}
