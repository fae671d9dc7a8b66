/*
 * Single-method interface for releasing something through dispose.
 */
package com.garsato.mrepo;

public interface JobHandle {
    void dispose();
}
