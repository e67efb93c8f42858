/*
 * Wraps the platform default SSLSocketFactory and hands each call to it. The createSocket
 * overloads cast the delegate's socket to SSLSocket and replace its enabled protocols with a
 * one-element array holding a name produced by decodeString. The cipher-suite methods return the
 * delegate's lists. Each method also moves two static counters modulo 128, and their parity
 * chooses between branches; these counters are unsynchronized and shared by all instances.
 * decodeString holds StringDecryptor.lock while it drives StringDecryptor's static index and
 * offset fields.
 */
package br.com.daldadex.sdk.android.core;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import crypto.StringDecryptor;

public class Tls12SslSocketFactory extends SSLSocketFactory {

    /**
     * Static key passed to StringDecryptor.decryptChars and mixed into every character that
     * decodeString processes.
     */
    private static long decodeKey = -4247938922384872489L;

    /**
     * The two counters step each other modulo 128, and only their parity feeds the branch choices.
     */
    private static int primaryCounter;

    private static int secondaryCounter = 1;

    /**
     * Built once per instance at construction by decodeString, with a seed taken from a platform
     * call.
     */
    private final String tag = decodeString(-ImageFormat.getBitsPerPixel(0), new char[]{}).intern();

    /**
     * Default factory obtained at construction; it does all of the real socket creation and
     * cipher-suite lookup.
     */
    private SSLSocketFactory delegate = (SSLSocketFactory) SSLSocketFactory.getDefault();

    @Override
    public String[] getDefaultCipherSuites() {
        // The counters chain: if primaryCounter is 0, then secondaryCounter becomes 51, and after
        // 51 + 103 = 154 primaryCounter becomes 26.
        int next = primaryCounter + 51;
        secondaryCounter = next % 128;
        int parity = next % 2;
        String[] defaultCipherSuites = delegate.getDefaultCipherSuites();
        int after = secondaryCounter + 103;
        primaryCounter = after % 128;
        if ((after % 2 != 0 ? 11 : 66) != 66) {
            try {
                int length = ((Object[]) null).length;
                return defaultCipherSuites;
            } catch (Throwable e) {
                throw e;
            }
        }
        return defaultCipherSuites;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        // The parity of primaryCounter + 87 picks the branch; when it is odd, the delegate's
        // supported suites are returned directly.
        int next = primaryCounter + 87;
        secondaryCounter = next % 128;
        String[] supportedCipherSuites;
        if ((next % 2 == 0 ? 22 : 83) != 22) {
            supportedCipherSuites = delegate.getSupportedCipherSuites();
        } else {
            try {
                supportedCipherSuites = delegate.getSupportedCipherSuites();
            } catch (Exception e) {
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return supportedCipherSuites;
    }

    @Override
    public Socket createSocket(final Socket socket, final String host, final int port, final boolean autoClose)
            throws IOException {
        int next = primaryCounter + 125;
        secondaryCounter = next % 128;
        int parity = next % 2;
        // Layers TLS over an existing connected socket, and autoClose decides whether closing the
        // SSL socket also closes that socket.
        SSLSocket ss = (SSLSocket) delegate.createSocket(socket, host, port, autoClose);
        // Setting a single-element list means the handshake can offer only that one protocol;
        // intern returns the canonical shared String instance.
        ss.setEnabledProtocols(new String[]{decodeString((ViewConfiguration.getScrollBarSize() >> 8) +
                1, new char[]{}).intern()});
        int after = primaryCounter + 125;
        secondaryCounter = after % 128;
        int afterParity = after % 2;
        return ss;
    }

    @Override
    public Socket createSocket(final String host, final int port) throws IOException {
        int next = primaryCounter + 65;
        secondaryCounter = next % 128;
        SSLSocket ss;
        // The branch is taken when primaryCounter + 65 is odd.
        if ((next % 2 == 0 ? 15 : 41) != 15) {
            ss = (SSLSocket) delegate.createSocket(host, port);
            ss.setEnabledProtocols(new String[]{decodeString(1 - TextUtils.indexOf("",
                    ""), new char[]{}).intern()});
        } else {
            ss = (SSLSocket) delegate.createSocket(host, port);
            String[] protocols = new String[0];
            protocols[1] = decodeString(0 / TextUtils.indexOf("", ""), new char[]{}).intern();
            ss.setEnabledProtocols(protocols);
        }
        return ss;
    }

    @Override
    public Socket createSocket(final String host, final int port, final InetAddress localHost, final int localPort)
            throws IOException {
        int next = secondaryCounter + 13;
        primaryCounter = next % 128;
        SSLSocket ss;
        // The branch is taken when secondaryCounter + 13 is even; both branches build the same
        // socket and differ only in how the seed passed to decodeString is computed.
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            ss = (SSLSocket) delegate.createSocket(host, port, localHost, localPort);
            ss.setEnabledProtocols(new String[]{decodeString(Gravity.getAbsoluteGravity(0, 0) + 1,
                    new char[]{}).intern()});
        } else {
            ss = (SSLSocket) delegate.createSocket(host, port, localHost, localPort);
            ss.setEnabledProtocols(new String[]{decodeString(0 >>> Gravity.getAbsoluteGravity(0, 0),
                    new char[]{}).intern()});
        }
        int after = secondaryCounter + 81;
        primaryCounter = after % 128;
        int afterParity = after % 2;
        return ss;
    }

    @Override
    public Socket createSocket(final InetAddress host, final int port) throws IOException {
        int next = primaryCounter + 49;
        secondaryCounter = next % 128;
        SSLSocket ss;
        if ((next % 2 == 0 ? 40 : 81) != 81) {
            ss = (SSLSocket) delegate.createSocket(host, port);
            String[] protocols = new String[0];
            protocols[1] = decodeString(1 % View.MeasureSpec.getMode(0), new char[]{}).intern();
            ss.setEnabledProtocols(protocols);
        } else {
            // This branch is reached when primaryCounter + 49 is odd, and it limits the socket to
            // a single protocol like the other overloads.
            ss = (SSLSocket) delegate.createSocket(host, port);
            ss.setEnabledProtocols(new String[]{decodeString(1 - View.MeasureSpec.getMode(0),
                    new char[]{}).intern()});
        }
        return ss;
    }

    @Override
    public Socket createSocket(final InetAddress address, final int port, final InetAddress localAddress,
                               final int localPort) throws IOException {
        int next = secondaryCounter + 29;
        primaryCounter = next % 128;
        int parity = next % 2;
        // Binds the socket to the given local address and port before setting its single enabled
        // protocol.
        SSLSocket ss = (SSLSocket) delegate.createSocket(address, port, localAddress, localPort);
        ss.setEnabledProtocols(new String[]{decodeString(View.resolveSize(0, 0) + 1,
                new char[]{}).intern()});
        int after = secondaryCounter + 23;
        primaryCounter = after % 128;
        int afterParity = after % 2;
        return ss;
    }

    /**
     * Gets a char array from StringDecryptor.decryptChars using decodeKey, data and seed. It then
     * XORs each char from index 4 onward with the char at index % 4 and with (index - 4) *
     * decodeKey, truncated to a char. The first four chars therefore act as a repeating mask and
     * are left out of the result, so decryptChars must return at least four chars.
     */
    private static String decodeString(int seed, char[] data) {
        String result;
        // StringDecryptor.index and offset are static fields, so the lock keeps two threads from
        // interleaving their writes inside the loop.
        synchronized (StringDecryptor.lock) {
            char[] key = StringDecryptor.decryptChars(decodeKey, data, seed);
            StringDecryptor.index = 4;
            while (StringDecryptor.index < key.length) {
                StringDecryptor.offset = StringDecryptor.index - 4;
                key[StringDecryptor.index] = (char) (int) (key[StringDecryptor.index] ^ key[StringDecryptor.index % 4] ^ StringDecryptor.offset * decodeKey);
                StringDecryptor.index++;
            }
            result = new String(key, 4, key.length - 4);
        }
        return result;
    }
}
