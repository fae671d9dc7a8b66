/*
 * Callback interface that receives one Outcome through onResult.
 */
package com.garsato.mrepo;

public interface ResultCallback {

    void onResult(Outcome result);
}
