package com.garsato.mrepo;

/**
 * Stand-in for the Shizuku client's IShizukuService constants: the code a failed transaction
 * leaves, which the callers only read.
 */
public final class ShizukuTransactionCodes {
    public static int errorCode = -1;

    private ShizukuTransactionCodes() {
    }
}
