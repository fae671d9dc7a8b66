/*
 * Defers creating a real SocketAdapter until the factory matches a socket, then caches it.
 * findDelegate is synchronized, so concurrent first calls create at most one adapter; once it is
 * cached, the same adapter serves every later socket without a new check. Until then,
 * getSelectedProtocol returns null and configureTlsExtensions does nothing. isSupported always
 * reports true, while matchesSocket always asks the factory.
 */
package com.garsato.mrepo;

import java.util.List;

import javax.net.ssl.SSLSocket;

public final class SocketAdapterDelegate implements SocketAdapter {
    public final DeferredSocketAdapterFactory socketAdapterFactory;
    public SocketAdapter delegate;

    public SocketAdapterDelegate(DeferredSocketAdapterFactory socketAdapterFactory) {
        this.socketAdapterFactory = socketAdapterFactory;
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return socketAdapterFactory.matchesSocket(sslSocket);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        SocketAdapter adapter = findDelegate(sslSocket);
        if (adapter == null) return null;
        return adapter.getSelectedProtocol(sslSocket);
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String peerName, List protocols) {
        Intrinsics.checkNotNullParameter("protocols", protocols);
        SocketAdapter adapter = findDelegate(sslSocket);
        if (adapter != null) {
            adapter.configureTlsExtensions(sslSocket, peerName, protocols);
        }
    }

    public final synchronized SocketAdapter findDelegate(SSLSocket socket) {
        if (delegate == null && socketAdapterFactory.matchesSocket(socket)) {
            delegate = socketAdapterFactory.create(socket);
        }
        return delegate;
    }
}
