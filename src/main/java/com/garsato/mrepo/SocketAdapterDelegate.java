package com.garsato.mrepo;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Resolves its real adapter lazily on the first socket the factory accepts, then caches it for all
 * later sockets.
 */
public final class SocketAdapterDelegate implements SocketAdapter {
    public final DeferredSocketAdapterFactory socketAdapterFactory;
    public SocketAdapter delegate;

    public SocketAdapterDelegate(DeferredSocketAdapterFactory socketAdapterFactory) {
        this.socketAdapterFactory = socketAdapterFactory;
    }

    @Override
    public final boolean a(SSLSocket sslSocket) {
        return socketAdapterFactory.a(sslSocket);
    }

    @Override
    public final String b(SSLSocket sslSocket) {
        SocketAdapter adapter = findDelegate(sslSocket);
        if (adapter == null) return null;
        return adapter.b(sslSocket);
    }

    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final void d(SSLSocket sslSocket, String peerName, List protocols) {
        Intrinsics.checkNotNullParameter("protocols", protocols);
        SocketAdapter adapter = findDelegate(sslSocket);
        if (adapter != null) {
            adapter.d(sslSocket, peerName, protocols);
        }
    }

    /**
     * Synchronized so that concurrent callers create at most one delegate. The result stays null
     * until some socket is accepted.
     */
    public final synchronized SocketAdapter findDelegate(SSLSocket socket) {
        if (delegate == null && socketAdapterFactory.a(socket)) {
            delegate = socketAdapterFactory.c(socket);
        }
        return delegate;
    }
}
