/*
 * Lets an implementing type report a Class through getType.
 */
package com.garsato.mrepo;

public interface ClassProvider {
    Class getType();
}
