/*
 * Extends State with a setValue method for replacing the held value.
 */
package com.garsato.mrepo;

public interface MutableState extends State {
    void setValue(Object obj);
}
