/*
 * Wraps another SSLSocketFactory and limits every socket it creates to TLSv1.2. Each createSocket
 * overload delegates creation, then passes the result through enableTls; cipher-suite queries go
 * to the delegate unchanged.
 */
package com.obrelia.clovergo.data.network.security;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {

    /**
     * The only protocol left enabled; setEnabledProtocols throws IllegalArgumentException if a
     * socket doesn't support it.
     */
    private static final String[] TLS_PROTOCOLS = new String[]{"TLSv1.2"};

    final SSLSocketFactory delegate;

    public TlsSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Restricts SSL sockets to TLSv1.2.
     */
    private Socket enableTls(Socket socket) {
        // Sockets that aren't SSLSockets are returned untouched.
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            sslSocket.setEnabledProtocols(TLS_PROTOCOLS);
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean b) throws IOException {
        // Layers TLS over an already connected socket; the boolean is the delegate's autoClose
        // flag, passed on as is.
        return enableTls(delegate.createSocket(socket, host, port, b));
    }

    @Override
    public Socket createSocket(String s, int i) throws IOException {
        return enableTls(delegate.createSocket(s, i));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress host, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(delegate.createSocket(host, port, localAddress, localPort));
    }

}
