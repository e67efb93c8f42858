package br.com.daldadex.security.middlewarechannel;

import br.com.daldadex.security.pelnevio.Tls12SslSocketFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

/**
 * The secure channel's TLS settings: the platform's host name check, and sockets from the TLS 1.2
 * socket factory.
 */
public final class SecureChannel implements HostnameVerifier {

    private static final SecureChannel INSTANCE = new SecureChannel();

    private SecureChannel() {
    }

    public static SecureChannel getInstance() {
        return INSTANCE;
    }

    /** A socket factory for the channel's connections. */
    public SSLSocketFactory getSocketFactory() {
        return new Tls12SslSocketFactory();
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
