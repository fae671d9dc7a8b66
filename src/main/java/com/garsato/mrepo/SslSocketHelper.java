/*
 * Turns on TLS session tickets for a given socket through the platform SSLSockets.
 */
package com.garsato.mrepo;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public abstract class SslSocketHelper {
    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
