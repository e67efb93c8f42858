/*
 * Adjusts an OkHttp client builder for TLS according to the Android API level. On API 21 and
 * above, configure pairs a Tls12SslSocketFactory with the platform's default X509 trust manager
 * through enableTls12, limits connection specs to MODERN_TLS, and attaches a CertificatePinner
 * built from the host and pin pairs returned by getPinnerEntries. Below API 21, it parses
 * certificates from text assembled in an Okio buffer into a new KeyStore, builds an SSLContext
 * around the resulting trust manager and installs that context's socket factory. Every string,
 * from algorithm names to hosts, pins and certificate text, is produced by decodeString from a
 * char table that the static initializer loads from a classpath resource. Two static counters,
 * lastState and currentState, are advanced modulo 128 across the methods, and their parity selects
 * branches.
 */
package pelnevio;

import android.os.Build;

import br.com.daldadex.security.pelnevio.Tls12SslSocketFactory;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

import okio.Buffer;

/**
 * Configures OkHttp clients with TLS 1.2 support and certificate pinning, or with a
 * trust manager built from bundled certificates on older platforms.
 */
public final class TlsConfigurer {

    /**
     * Mutates the given builder and returns it, so callers can keep chaining on the result. Only
     * the pre-21 branch catches anything: GeneralSecurityException is rethrown as
     * RuntimeException. Unchecked exceptions from the helpers propagate unchanged, such as the
     * IllegalArgumentException for an empty certificate set.
     */
    public static OkHttpClient.Builder configure(final OkHttpClient.Builder builder) {
        // The API 21 split decides everything: the pinned path returns here and never reads the
        // bundled certificates, while the older path never installs a pinner.
        if (Build.VERSION.SDK_INT >= 21) {
            enableTls12(builder);
            // Building the pinner decodes and adds all 141 host and pin pairs. If any pair is
            // rejected, the exception surfaces here, before the connection specs or the pinner are
            // set on the builder.
            final CertificatePinner pinner = buildCertificatePinner();
            // A singleton list replaces the builder's whole spec list rather than adding to it, so
            // only MODERN_TLS connections are allowed and cleartext specs are dropped.
            builder.connectionSpecs(Collections.singletonList(ConnectionSpec.MODERN_TLS));
            builder.certificatePinner(pinner);
            return builder;
        }

        final X509TrustManager trustManager;
        final SSLSocketFactory socketFactory;
        try {
            // The stream is an in-memory view over the Okio buffer that openCertificateStream
            // fills, so reading it does no I/O.
            final InputStream certificates = openCertificateStream();
            trustManager = createTrustManager(certificates);
            // The protocol name for SSLContext.getInstance is a three-character string decoded
            // from the table at offset 3816. An unsupported name throws NoSuchAlgorithmException,
            // which the catch below wraps.
            final SSLContext context = SSLContext.getInstance(decodeString('\0', 3, 3816).intern());
            // Null key managers and a null SecureRandom leave those to the provider's defaults, so
            // only the trust decision is customised by this context.
            context.init(null, new TrustManager[]{trustManager}, null);
            socketFactory = context.getSocketFactory();
        } catch (final GeneralSecurityException e) {
            // Unchecked wrapping lets configure keep a signature without throws clauses. The
            // original exception stays available as the cause.
            throw new RuntimeException(e);
        }
        // With the initial currentState of 1, this gives lastState = (1 + 39) % 128 = 40.
        lastState = (currentState + 39) % 128;
        // OkHttp requires the socket factory and its trust manager together, so both come from the
        // same SSLContext setup above.
        final OkHttpClient.Builder configured = builder.sslSocketFactory(socketFactory, trustManager);
        // Continuing the example, 40 + 51 = 91, so currentState becomes 91. Values stay within
        // 0..127 because every assignment to the counters is reduced modulo 128.
        final int state = lastState + 51;
        currentState = state % 128;
        if (state % 2 == 0) {
            // Deliberately throws a NullPointerException for this state parity.
            ((Object) null).hashCode();
        }
        return configured;
    }

    /**
     * Looks up the platform's default trust managers and pairs the first X509TrustManager with a
     * new Tls12SslSocketFactory on the builder. When the SDK check returns early, or no X509
     * manager exists, the builder is left untouched and no error is raised.
     */
    private static void enableTls12(final OkHttpClient.Builder builder) {
        // The parity of currentState + 71 picks which SDK threshold applies below. For example,
        // currentState 91 gives 162, which is even, and lastState becomes 162 % 128 = 34.
        final int state = currentState + 71;
        lastState = state % 128;
        // The minimum SDK level checked depends on the state parity.
        if (state % 2 != 0 ? Build.VERSION.SDK_INT < 54 : Build.VERSION.SDK_INT < 16) {
            return;
        }
        try {
            // The default algorithm name comes from the security provider, so the factory matches
            // what the platform itself uses for trust.
            final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // The cast picks the KeyStore overload of init over the ManagerFactoryParameters one,
            // which a bare null would leave ambiguous. A null key store makes the factory use the
            // system's default trust store.
            trustManagerFactory.init((KeyStore) null);
            lastState = (currentState + 63) % 128;
            // The loop ends at the first X509TrustManager. Any managers of other types before it
            // are skipped, and those after it are never inspected.
            for (final TrustManager manager : trustManagerFactory.getTrustManagers()) {
                // The counter arithmetic repeats on each pass but reads currentState, which the
                // loop never changes, so every pass computes the same loopState.
                final int loopState = currentState + 117;
                lastState = loopState % 128;
                final boolean isX509 = manager instanceof X509TrustManager;
                if (loopState % 2 != 0) {
                    // Deliberately throws a NullPointerException for this state parity.
                    ((Object) null).hashCode();
                }
                if (isX509) {
                    final X509TrustManager x509TrustManager = (X509TrustManager) manager;
                    // A fresh factory is created on each call; it is not cached or shared between
                    // builders.
                    final SSLSocketFactory socketFactory = new Tls12SslSocketFactory();
                    // OkHttp pairs this trust manager with the factory when it cleans certificate
                    // chains, so it must be the same trust store the handshake relies on.
                    builder.sslSocketFactory(socketFactory, x509TrustManager);
                    return;
                }
            }
        } catch (final GeneralSecurityException exception) {
            // The message is a 39-character string decoded at offset 3819. The security exception
            // is kept as the cause.
            throw new RuntimeException(decodeString('\0', 39, 3819).intern(), exception);
        }
    }

    /**
     * Builds the certificate text by appending decoded fragments to an Okio Buffer in a fixed
     * order and returns an InputStream over it. Only createTrustManager consumes the result,
     * feeding it to CertificateFactory.generateCertificates, so the write order defines the parsed
     * content. Reordering any writeUtf8 call changes or breaks the certificates.
     */
    private static InputStream openCertificateStream() {
        // The four repeatedN values are written many times in the chain below, so each is decoded
        // once and reused rather than being decoded per write.
        final String repeated0 = decodeString('\u0fcc', 1250, 13725).intern();
        final String repeated1 = decodeString('\u3796', 1217, 12508).intern();
        final String repeated2 = decodeString('\u3baa', 1181, 39687).intern();
        final String repeated3 = decodeString('\u2a8b', 1208, 38479).intern();
        // Creating the buffer between decodes has no effect on its contents: nothing is written
        // until the chain below, and decodeString never touches the buffer.
        final Buffer buffer = new Buffer();
        final String chunk4 = decodeString('\uf38e', 1632, 3858).intern();
        final String chunk5 = decodeString('\0', 2474, 5490).intern();
        final String chunk6 = decodeString('\u3fc0', 2280, 7964).intern();
        // chunk7 and chunk8 use identical decode arguments and so hold equal text. The same holds
        // for chunk15 and chunk16, chunk20 and chunk21, chunk32 and chunk33, and chunk14 and
        // chunk38.
        final String chunk7 = decodeString('\0', 2264, 10244).intern();
        final String chunk8 = decodeString('\0', 2264, 10244).intern();
        final String chunk9 = decodeString('\uc3c2', 2286, 14975).intern();
        final String chunk10 = decodeString('\u5569', 2326, 17261).intern();
        final String chunk11 = decodeString('\0', 2322, 19587).intern();
        final String chunk12 = decodeString('\u38cc', 2264, 21909).intern();
        final String chunk13 = decodeString('\0', 2220, 24173).intern();
        final String chunk14 = decodeString('\uc7ce', 2178, 26393).intern();
        final String chunk15 = decodeString('\ub155', 2168, 28571).intern();
        final String chunk16 = decodeString('\ub155', 2168, 28571).intern();
        final String chunk17 = decodeString('\0', 2244, 30739).intern();
        final String chunk18 = decodeString('\0', 2606, 32983).intern();
        final String chunk19 = decodeString('\0', 2890, 35589).intern();
        final String chunk20 = decodeString('\0', 2295, 40868).intern();
        final String chunk21 = decodeString('\0', 2295, 40868).intern();
        final String chunk22 = decodeString('\u5df5', 2625, 43163).intern();
        final String chunk23 = decodeString('\u106f', 2560, 45788).intern();
        final String chunk24 = decodeString('\0', 2256, 48348).intern();
        final String chunk25 = decodeString('\ub4a6', 2256, 50604).intern();
        final String chunk26 = decodeString('\u9233', 2322, 52860).intern();
        final String chunk27 = decodeString('\u1c00', 2326, 55182).intern();
        final String chunk28 = decodeString('\0', 2912, 57508).intern();
        final String chunk29 = decodeString('\0', 2812, 60420).intern();
        final String chunk30 = decodeString('\u1025', 2734, 63232).intern();
        final String chunk31 = decodeString('\u02c2', 2630, 65966).intern();
        final String chunk32 = decodeString('\u8817', 2094, 68596).intern();
        final String chunk33 = decodeString('\u8817', 2094, 68596).intern();
        final String chunk34 = decodeString('\0', 2264, 70690).intern();
        final String chunk35 = decodeString('\0', 2470, 72954).intern();
        final String chunk36 = decodeString('\0', 2443, 75424).intern();
        final String chunk37 = decodeString('\u4301', 1724, 77867).intern();
        final String chunk38 = decodeString('\uc7ce', 2178, 26393).intern();
        final String chunk39 = decodeString('\0', 1372, 79591).intern();
        // Each writeUtf8 returns the same Buffer, which lets the writes chain. inputStream() then
        // reads from that buffer and removes the bytes it consumes, so the returned stream can be
        // read only once.
        final InputStream stream = buffer
                .writeUtf8(chunk4).writeUtf8(chunk5).writeUtf8(chunk6).writeUtf8(chunk7).writeUtf8(chunk8).writeUtf8(repeated1)
                .writeUtf8(repeated0).writeUtf8(repeated0).writeUtf8(repeated0).writeUtf8(repeated0).writeUtf8(repeated0)
                .writeUtf8(repeated0).writeUtf8(repeated0).writeUtf8(repeated0).writeUtf8(repeated0).writeUtf8(chunk9).writeUtf8(chunk10)
                .writeUtf8(chunk11).writeUtf8(chunk12).writeUtf8(repeated1).writeUtf8(chunk13).writeUtf8(chunk14).writeUtf8(chunk15)
                .writeUtf8(chunk16).writeUtf8(chunk17).writeUtf8(chunk18).writeUtf8(repeated0).writeUtf8(chunk19).writeUtf8(repeated0)
                .writeUtf8(repeated0).writeUtf8(repeated0).writeUtf8(repeated0).writeUtf8(repeated0).writeUtf8(repeated0).writeUtf8(repeated0).writeUtf8(repeated0)
                .writeUtf8(repeated0).writeUtf8(repeated1).writeUtf8(repeated3).writeUtf8(repeated1).writeUtf8(repeated2).writeUtf8(repeated1)
                .writeUtf8(repeated2).writeUtf8(repeated1).writeUtf8(repeated2).writeUtf8(repeated1).writeUtf8(repeated2).writeUtf8(repeated1).writeUtf8(repeated2)
                .writeUtf8(repeated1).writeUtf8(repeated2).writeUtf8(repeated1).writeUtf8(repeated2).writeUtf8(repeated1).writeUtf8(repeated2)
                .writeUtf8(repeated1).writeUtf8(repeated2).writeUtf8(repeated1).writeUtf8(repeated2).writeUtf8(repeated1).writeUtf8(repeated2).writeUtf8(repeated1)
                .writeUtf8(repeated2).writeUtf8(repeated1).writeUtf8(repeated3).writeUtf8(repeated1).writeUtf8(repeated3).writeUtf8(repeated1)
                .writeUtf8(repeated3).writeUtf8(repeated1).writeUtf8(repeated3).writeUtf8(repeated1).writeUtf8(repeated3).writeUtf8(repeated1).writeUtf8(repeated3)
                .writeUtf8(repeated1).writeUtf8(repeated3).writeUtf8(repeated1).writeUtf8(repeated3).writeUtf8(repeated1).writeUtf8(repeated3)
                .writeUtf8(repeated1).writeUtf8(repeated3).writeUtf8(repeated1).writeUtf8(repeated3).writeUtf8(repeated1).writeUtf8(repeated3).writeUtf8(repeated1)
                .writeUtf8(repeated3).writeUtf8(repeated1).writeUtf8(chunk20).writeUtf8(chunk21).writeUtf8(chunk22).writeUtf8(chunk23)
                .writeUtf8(repeated3).writeUtf8(repeated1).writeUtf8(repeated3).writeUtf8(repeated1).writeUtf8(repeated3).writeUtf8(repeated1)
                .writeUtf8(repeated3).writeUtf8(repeated1).writeUtf8(repeated3).writeUtf8(repeated1).writeUtf8(repeated3).writeUtf8(repeated1)
                .writeUtf8(repeated3).writeUtf8(repeated1).writeUtf8(repeated3).writeUtf8(repeated1).writeUtf8(repeated3).writeUtf8(repeated1).writeUtf8(repeated3)
                .writeUtf8(repeated1).writeUtf8(repeated3).writeUtf8(repeated1).writeUtf8(repeated3).writeUtf8(repeated1).writeUtf8(repeated3)
                .writeUtf8(repeated1).writeUtf8(repeated3).writeUtf8(repeated3).writeUtf8(repeated3).writeUtf8(chunk24).writeUtf8(chunk25)
                .writeUtf8(repeated1).writeUtf8(chunk26).writeUtf8(chunk27).writeUtf8(chunk28).writeUtf8(chunk29).writeUtf8(chunk30)
                .writeUtf8(chunk31).writeUtf8(chunk32).writeUtf8(chunk33).writeUtf8(chunk34).writeUtf8(chunk35)
                .writeUtf8(chunk36).writeUtf8(chunk37).writeUtf8(repeated1).writeUtf8(chunk38).writeUtf8(chunk39).inputStream();
        // This is the only counter update in the method, and it happens after all decoding is
        // finished.
        currentState = (lastState + 67) % 128;
        return stream;
    }

    /**
     * Parses every certificate from the stream, stores each one in a new empty KeyStore, and
     * derives trust managers from that store. Exactly one trust manager must come back, and it
     * must be an X509TrustManager, or the method throws IllegalStateException.
     */
    private static X509TrustManager createTrustManager(final InputStream inputStream) throws GeneralSecurityException {
        // The certificate type passed to getInstance is a five-character string decoded from the
        // table. An unknown type throws CertificateException, which is a GeneralSecurityException.
        final CertificateFactory certificateFactory = CertificateFactory.getInstance(decodeString('\u8a87', 5, 80963).intern());
        // generateCertificates reads the whole stream. Malformed text throws CertificateException,
        // which configure wraps in a RuntimeException.
        final Collection<? extends Certificate> certificates = certificateFactory.generateCertificates(inputStream);
        if (certificates.isEmpty()) {
            // IllegalArgumentException is unchecked, so configure's GeneralSecurityException catch
            // does not wrap it and it reaches the caller as is.
            throw new IllegalArgumentException(decodeString('\0', 46, 80968).intern());
        } else {
            // The same eight-character password is used to initialise the KeyStore and the
            // KeyManagerFactory, so both must receive this one array.
            final char[] password = decodeString('\0', 8, 81014).intern().toCharArray();
            final KeyStore keyStore = createKeyStore(password);
            // Aliases are the decimal index, so three certificates are stored as "0", "1" and "2".
            // Because every alias is distinct, no entry overwrites another.
            int index = 0;
            for (final Certificate certificate : certificates) {
                // currentState does not change inside the loop, so this assigns the same value on
                // every pass.
                lastState = (currentState + 25) % 128;
                keyStore.setCertificateEntry(Integer.toString(index), certificate);
                ++index;
            }

            final KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(keyStore, password);
            // The trust managers built from this KeyStore trust only the certificates added above,
            // not the system trust store.
            final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Any count other than one, including zero, skips the check and falls through to the
            // IllegalStateException.
            if (trustManagers.length == 1) {
                // For example, lastState 40 gives 51, which is odd, so currentState becomes 51 and
                // the check below uses index 0.
                final int state = lastState + 11;
                currentState = state % 128;
                // An even state reads index 1, which is out of bounds for a single trust manager.
                if (state % 2 == 0 ? trustManagers[1] instanceof X509TrustManager
                        : trustManagers[0] instanceof X509TrustManager) {
                    // The cast is covered by the instanceof check on index 0 in the odd branch.
                    final X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
                    lastState = (currentState + 25) % 128;
                    return trustManager;
                }
            }
            // Arrays.toString appends the managers the factory actually returned, so a zero count
            // shows as "[]" after the decoded 34-character prefix.
            throw new IllegalStateException(decodeString('\0', 34, 81022).intern() + Arrays.toString(trustManagers));
        }
    }

    /**
     * Creates an empty KeyStore of the platform default type. Loading with a null stream
     * initialises an empty store and reads no data, so the password only sets up the store here.
     */
    private static KeyStore createKeyStore(final char[] password) throws GeneralSecurityException {
        // lastState 40 would give 81, so currentState becomes 81.
        final int state = lastState + 41;
        currentState = state % 128;
        final KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, password);
            if (state % 2 == 0) {
                // Deliberately throws a NullPointerException for this state parity.
                final int length = ((Object[]) null).length;
            }
        } catch (final IOException exception) {
            // The IOException declared by load is wrapped in AssertionError, an Error that neither
            // configure nor createTrustManager catches.
            throw new AssertionError(exception);
        }
        // This reads lastState, which the method has not changed, so exitState depends only on the
        // value left by the caller.
        final int exitState = lastState + 27;
        currentState = exitState % 128;
        if (exitState % 2 == 0) {
            // Deliberately throws a NullPointerException for this state parity.
            ((Object) null).hashCode();
        }
        return keyStore;
    }

    /**
     * Feeds the array from getPinnerEntries to the builder two elements at a time, with the host
     * pattern at the even index and its pin at the odd index, and freezes the result with build().
     */
    private static CertificatePinner buildCertificatePinner() {
        final String[] values = getPinnerEntries();
        final CertificatePinner.Builder builder = new CertificatePinner.Builder();
        int index = 0;
        // The 0/1 comparison is the same as index < 282, a bound fixed to the length of the array
        // getPinnerEntries returns. The last pass uses indexes 280 and 281; if the array shrank,
        // values[index + 1] would go out of bounds.
        while ((index < 282 ? 1 : 0) != 0) {
            // A host pattern added more than once keeps every pin it was given, and a connection
            // to that host passes if any of them matches. For example, host56 and host57 decode to
            // the same pattern and receive secondSharedPin and sharedPin, so that host accepts
            // either one.
            builder.add(values[index], values[index + 1]);
            index += 2;
        }
        return builder.build();
    }

    // Returns alternating host patterns and their pins.
    private static String[] getPinnerEntries() {
        // With lastState 40 this sets currentState to 53.
        currentState = (lastState + 13) % 128;
        // sharedPin and secondSharedPin are each decoded once and referenced by many entries in
        // the array below; most hosts in the middle block alternate between the two.
        final String sharedPin = decodeString('\u86b2', 51, 280).intern();
        final String secondSharedPin = decodeString('\0', 51, 1495).intern();
        // Many consecutive hosts share decode arguments, such as host4 and host6 at offset 66 or
        // host24 and host26 at offset 639, which gives one pattern several pins. host8 and host10,
        // with pin9 and pin11, repeat both host and pin, so that pair is simply added twice.
        final String host2 = decodeString('\u5ca6', 15, 0).intern();
        final String pin3 = decodeString('\u3211', 51, 15).intern();
        final String host4 = decodeString('\0', 13, 66).intern();
        final String pin5 = decodeString('\u6426', 51, 79).intern();
        final String host6 = decodeString('\0', 13, 66).intern();
        final String pin7 = decodeString('\0', 51, 130).intern();
        final String host8 = decodeString('\0', 28, 181).intern();
        final String pin9 = decodeString('\u7018', 51, 209).intern();
        final String host10 = decodeString('\0', 28, 181).intern();
        final String pin11 = decodeString('\u7018', 51, 209).intern();
        final String host12 = decodeString('\u773c', 20, 260).intern();
        final String host13 = decodeString('\u6508', 24, 331).intern();
        final String host14 = decodeString('\0', 25, 355).intern();
        final String host15 = decodeString('\uce93', 25, 380).intern();
        final String host16 = decodeString('\0', 25, 405).intern();
        final String host17 = decodeString('\0', 25, 430).intern();
        final String host18 = decodeString('\ub22c', 25, 455).intern();
        final String host19 = decodeString('\0', 25, 480).intern();
        final String host20 = decodeString('\u1941', 25, 505).intern();
        final String host21 = decodeString('\ue724', 25, 530).intern();
        final String host22 = decodeString('\0', 33, 555).intern();
        final String pin23 = decodeString('\0', 51, 588).intern();
        final String host24 = decodeString('\0', 22, 639).intern();
        final String pin25 = decodeString('\0', 51, 661).intern();
        final String host26 = decodeString('\0', 22, 639).intern();
        final String pin27 = decodeString('\0', 51, 712).intern();
        final String host28 = decodeString('\0', 14, 763).intern();
        final String pin29 = decodeString('\u153c', 51, 777).intern();
        final String host30 = decodeString('\u56db', 20, 828).intern();
        final String host31 = decodeString('\u2ccf', 35, 848).intern();
        final String pin32 = decodeString('\u423c', 51, 883).intern();
        final String host33 = decodeString('\u2ccf', 35, 848).intern();
        // pin34, pin36, pin38 and pin176 all use the same decode arguments, so hosts 33, 35, 37
        // and 175 are pinned to the same value.
        final String pin34 = decodeString('\u6e96', 51, 934).intern();
        final String host35 = decodeString('\u3e36', 36, 985).intern();
        final String pin36 = decodeString('\u6e96', 51, 934).intern();
        final String host37 = decodeString('\0', 33, 1021).intern();
        final String pin38 = decodeString('\u6e96', 51, 934).intern();
        final String host39 = decodeString('\u396b', 42, 1054).intern();
        final String pin40 = decodeString('\ue903', 51, 1096).intern();
        final String host41 = decodeString('\0', 11, 1147).intern();
        final String pin42 = decodeString('\0', 51, 1158).intern();
        final String host43 = decodeString('\uc6b7', 22, 1209).intern();
        final String host44 = decodeString('\u62c6', 18, 1231).intern();
        final String pin45 = decodeString('\u4aba', 51, 1249).intern();
        final String host46 = decodeString('\u62c6', 18, 1231).intern();
        final String host47 = decodeString('\0', 19, 1300).intern();
        final String host48 = decodeString('\0', 19, 1319).intern();
        final String host49 = decodeString('\0', 19, 1338).intern();
        final String host50 = decodeString('\0', 19, 1357).intern();
        final String host51 = decodeString('\uede6', 19, 1376).intern();
        final String host52 = decodeString('\udfc4', 19, 1395).intern();
        final String host53 = decodeString('\0', 19, 1414).intern();
        final String host54 = decodeString('\uc7e4', 19, 1433).intern();
        final String host55 = decodeString('\u7dc7', 18, 1452).intern();
        final String host56 = decodeString('\0', 25, 1470).intern();
        final String host57 = decodeString('\0', 25, 1470).intern();
        final String host58 = decodeString('\0', 26, 1546).intern();
        final String host59 = decodeString('\0', 26, 1546).intern();
        final String host60 = decodeString('\uce7e', 27, 1572).intern();
        final String host61 = decodeString('\uce7e', 27, 1572).intern();
        final String host62 = decodeString('\ua930', 27, 1599).intern();
        final String host63 = decodeString('\ua930', 27, 1599).intern();
        final String host64 = decodeString('\u8194', 27, 1626).intern();
        final String host65 = decodeString('\u8194', 27, 1626).intern();
        final String host66 = decodeString('\0', 26, 1653).intern();
        final String host67 = decodeString('\0', 26, 1653).intern();
        final String host68 = decodeString('\0', 26, 1679).intern();
        final String host69 = decodeString('\0', 26, 1679).intern();
        final String host70 = decodeString('\0', 26, 1705).intern();
        final String host71 = decodeString('\0', 26, 1705).intern();
        final String host72 = decodeString('\0', 26, 1731).intern();
        final String host73 = decodeString('\0', 26, 1731).intern();
        final String host74 = decodeString('\u06ff', 26, 1757).intern();
        final String host75 = decodeString('\u06ff', 26, 1757).intern();
        final String host76 = decodeString('\0', 26, 1783).intern();
        final String host77 = decodeString('\0', 26, 1783).intern();
        final String host78 = decodeString('\u5695', 26, 1809).intern();
        final String host79 = decodeString('\u5695', 26, 1809).intern();
        final String host80 = decodeString('\0', 26, 1835).intern();
        final String host81 = decodeString('\0', 26, 1835).intern();
        final String host82 = decodeString('\uf5ab', 26, 1861).intern();
        final String host83 = decodeString('\uf5ab', 26, 1861).intern();
        final String host84 = decodeString('\0', 27, 1887).intern();
        final String host85 = decodeString('\0', 27, 1887).intern();
        final String host86 = decodeString('\0', 28, 1914).intern();
        final String host87 = decodeString('\0', 28, 1914).intern();
        final String host88 = decodeString('\u7816', 28, 1942).intern();
        final String host89 = decodeString('\u7816', 28, 1942).intern();
        final String host90 = decodeString('\0', 28, 1970).intern();
        final String host91 = decodeString('\0', 28, 1970).intern();
        final String host92 = decodeString('\0', 27, 1998).intern();
        final String host93 = decodeString('\0', 27, 1998).intern();
        final String host94 = decodeString('\u53ec', 27, 2025).intern();
        final String host95 = decodeString('\u53ec', 27, 2025).intern();
        final String host96 = decodeString('\0', 27, 2052).intern();
        final String host97 = decodeString('\0', 27, 2052).intern();
        final String host98 = decodeString('\u0232', 27, 2079).intern();
        final String host99 = decodeString('\u0232', 27, 2079).intern();
        final String host100 = decodeString('\0', 27, 2106).intern();
        final String host101 = decodeString('\0', 27, 2106).intern();
        final String host102 = decodeString('\u1550', 27, 2133).intern();
        final String host103 = decodeString('\u1550', 27, 2133).intern();
        final String host104 = decodeString('\0', 27, 2160).intern();
        final String host105 = decodeString('\0', 27, 2160).intern();
        final String host106 = decodeString('\0', 27, 2187).intern();
        final String host107 = decodeString('\0', 27, 2187).intern();
        final String host108 = decodeString('\u0fc9', 32, 2214).intern();
        final String pin109 = decodeString('\u7f4e', 51, 2246).intern();
        final String host110 = decodeString('\u0fc9', 32, 2214).intern();
        final String pin111 = decodeString('\u7f4e', 51, 2246).intern();
        final String host112 = decodeString('\u0851', 27, 2297).intern();
        final String pin113 = decodeString('\0', 51, 2324).intern();
        final String host114 = decodeString('\u0851', 27, 2297).intern();
        final String pin115 = decodeString('\u20d1', 51, 2375).intern();
        final String host116 = decodeString('\u6298', 30, 2426).intern();
        final String host117 = decodeString('\u6298', 30, 2426).intern();
        final String host118 = decodeString('\0', 31, 2456).intern();
        final String host119 = decodeString('\0', 31, 2456).intern();
        final String host120 = decodeString('\0', 32, 2487).intern();
        final String host121 = decodeString('\0', 32, 2487).intern();
        final String host122 = decodeString('\ud758', 32, 2519).intern();
        final String host123 = decodeString('\ud758', 32, 2519).intern();
        final String host124 = decodeString('\u5ef3', 32, 2551).intern();
        final String host125 = decodeString('\u5ef3', 32, 2551).intern();
        final String host126 = decodeString('\u4c77', 31, 2583).intern();
        final String host127 = decodeString('\u4c77', 31, 2583).intern();
        final String host128 = decodeString('\u71de', 31, 2614).intern();
        final String host129 = decodeString('\u71de', 31, 2614).intern();
        final String host130 = decodeString('\0', 31, 2645).intern();
        final String host131 = decodeString('\0', 31, 2645).intern();
        final String host132 = decodeString('\ub959', 31, 2676).intern();
        final String host133 = decodeString('\ub959', 31, 2676).intern();
        final String host134 = decodeString('\ucacc', 31, 2707).intern();
        final String host135 = decodeString('\ucacc', 31, 2707).intern();
        final String host136 = decodeString('\0', 31, 2738).intern();
        final String host137 = decodeString('\0', 31, 2738).intern();
        final String host138 = decodeString('\0', 31, 2769).intern();
        final String host139 = decodeString('\0', 31, 2769).intern();
        final String host140 = decodeString('\0', 31, 2800).intern();
        final String host141 = decodeString('\0', 31, 2800).intern();
        final String host142 = decodeString('\u6c9a', 31, 2831).intern();
        final String host143 = decodeString('\0', 32, 2862).intern();
        final String host144 = decodeString('\uaf5e', 33, 2894).intern();
        final String host145 = decodeString('\uaaa2', 12, 2927).intern();
        final String pin146 = decodeString('\0', 51, 2939).intern();
        final String host147 = decodeString('\0', 12, 2990).intern();
        final String pin148 = decodeString('\0', 51, 3002).intern();
        final String host149 = decodeString('\0', 18, 3053).intern();
        final String host150 = decodeString('\0', 22, 3071).intern();
        final String pin151 = decodeString('\u61fd', 51, 3093).intern();
        final String host152 = decodeString('\0', 22, 3071).intern();
        final String pin153 = decodeString('\0', 51, 3144).intern();
        final String host154 = decodeString('\u8045', 16, 3195).intern();
        final String pin155 = decodeString('\0', 51, 3211).intern();
        final String host156 = decodeString('\u8045', 16, 3195).intern();
        final String pin157 = decodeString('\uea2e', 51, 3262).intern();
        final String host158 = decodeString('\uc945', 15, 3313).intern();
        final String pin159 = decodeString('\u30a6', 51, 3328).intern();
        final String host160 = decodeString('\uc945', 15, 3313).intern();
        final String pin161 = decodeString('\ue55a', 51, 3379).intern();
        final String host162 = decodeString('\ucc03', 19, 3430).intern();
        final String pin163 = decodeString('\0', 51, 3449).intern();
        final String host164 = decodeString('\uf2d0', 19, 3500).intern();
        final String pin165 = decodeString('\0', 51, 3449).intern();
        final String host166 = decodeString('\uf2d0', 19, 3500).intern();
        final String pin167 = decodeString('\u8f00', 51, 3519).intern();
        final String host168 = decodeString('\u9b2a', 20, 3570).intern();
        final String pin169 = decodeString('\u72b5', 51, 3590).intern();
        final String host170 = decodeString('\u9b2a', 20, 3570).intern();
        final String pin171 = decodeString('\0', 51, 3641).intern();
        final String host172 = decodeString('\u9b2a', 20, 3570).intern();
        final String pin173 = decodeString('\0', 51, 3692).intern();
        final String host174 = decodeString('\u3a0e', 16, 3743).intern();
        final String host175 = decodeString('\0', 6, 3759).intern();
        final String pin176 = decodeString('\u6e96', 51, 934).intern();
        final String host177 = decodeString('\0', 6, 3759).intern();
        final String pin178 = decodeString('\u3db1', 51, 3765).intern();

        // The array holds 141 pairs, 282 elements in total, in host-then-pin order. Adding or
        // removing an entry also requires changing the fixed bound in buildCertificatePinner.
        final String[] entries = new String[]{
                host2, pin3,
                host4, pin5,
                host6, pin7,
                host8, pin9,
                host10, pin11,
                host12, sharedPin,
                host13, sharedPin,
                host14, sharedPin,
                host15, sharedPin,
                host16, sharedPin,
                host17, sharedPin,
                host18, sharedPin,
                host19, sharedPin,
                host20, sharedPin,
                host21, sharedPin,
                host22, pin23,
                host24, pin25,
                host26, pin27,
                host28, pin29,
                host30, sharedPin,
                host31, pin32,
                host33, pin34,
                host35, pin36,
                host37, pin38,
                host39, pin40,
                host41, pin42,
                host43, sharedPin,
                host44, pin45,
                host46, sharedPin,
                host47, sharedPin,
                host48, sharedPin,
                host49, sharedPin,
                host50, sharedPin,
                host51, sharedPin,
                host52, sharedPin,
                host53, sharedPin,
                host54, sharedPin,
                host55, sharedPin,
                host56, secondSharedPin,
                host57, sharedPin,
                host58, secondSharedPin,
                host59, sharedPin,
                host60, secondSharedPin,
                host61, sharedPin,
                host62, secondSharedPin,
                host63, sharedPin,
                host64, secondSharedPin,
                host65, sharedPin,
                host66, secondSharedPin,
                host67, sharedPin,
                host68, secondSharedPin,
                host69, sharedPin,
                host70, secondSharedPin,
                host71, sharedPin,
                host72, secondSharedPin,
                host73, sharedPin,
                host74, secondSharedPin,
                host75, sharedPin,
                host76, secondSharedPin,
                host77, sharedPin,
                host78, secondSharedPin,
                host79, sharedPin,
                host80, secondSharedPin,
                host81, sharedPin,
                host82, secondSharedPin,
                host83, sharedPin,
                host84, secondSharedPin,
                host85, sharedPin,
                host86, secondSharedPin,
                host87, sharedPin,
                host88, secondSharedPin,
                host89, sharedPin,
                host90, secondSharedPin,
                host91, sharedPin,
                host92, secondSharedPin,
                host93, sharedPin,
                host94, secondSharedPin,
                host95, sharedPin,
                host96, secondSharedPin,
                host97, sharedPin,
                host98, secondSharedPin,
                host99, sharedPin,
                host100, secondSharedPin,
                host101, sharedPin,
                host102, secondSharedPin,
                host103, sharedPin,
                host104, secondSharedPin,
                host105, sharedPin,
                host106, secondSharedPin,
                host107, sharedPin,
                host108, pin109,
                host110, pin111,
                host112, pin113,
                host114, pin115,
                host116, secondSharedPin,
                host117, sharedPin,
                host118, secondSharedPin,
                host119, sharedPin,
                host120, secondSharedPin,
                host121, sharedPin,
                host122, secondSharedPin,
                host123, sharedPin,
                host124, secondSharedPin,
                host125, sharedPin,
                host126, secondSharedPin,
                host127, sharedPin,
                host128, secondSharedPin,
                host129, sharedPin,
                host130, secondSharedPin,
                host131, sharedPin,
                host132, secondSharedPin,
                host133, sharedPin,
                host134, secondSharedPin,
                host135, sharedPin,
                host136, secondSharedPin,
                host137, sharedPin,
                host138, secondSharedPin,
                host139, sharedPin,
                host140, secondSharedPin,
                host141, sharedPin,
                host142, secondSharedPin,
                host143, secondSharedPin,
                host144, secondSharedPin,
                host145, pin146,
                host147, pin148,
                host149, sharedPin,
                host150, pin151,
                host152, pin153,
                host154, pin155,
                host156, pin157,
                host158, pin159,
                host160, pin161,
                host162, pin163,
                host164, pin165,
                host166, pin167,
                host168, pin169,
                host170, pin171,
                host172, pin173,
                host174, sharedPin,
                host175, pin176,
                host177, pin178,
        };
        // With currentState 53 this gives 164, so lastState becomes 36.
        final int state = currentState + 111;
        lastState = state % 128;
        if (state % 2 != 0) {
            // Deliberately throws a NullPointerException for this state parity.
            final int length = ((Object[]) null).length;
        }
        // A new array is built on every call, so callers can modify it without affecting later
        // calls.
        return entries;
    }

    // Flow state shared by the parity checks in this class.
    private static int lastState;
    /**
     * Starting at 1 makes the first update predictable; for example, the pre-21 path's first step
     * sets lastState to 40. lastState starts at the default value 0.
     */
    private static int currentState = 1;
    /**
     * The table holds 81056 chars that every decodeString call reads by offset. It is filled once,
     * in the static initializer.
     */
    private static char[] analytics;
    /**
     * The multiplier in decodeString's per-index mask. It is set alongside the table in the static
     * initializer.
     */
    private static long software;

    static {
        try {
            // getResourceAsStream returns null when the resource is absent, and
            // Channels.newChannel then throws. That failure is rethrown below, so class
            // initialisation fails.
            final ReadableByteChannel channel = Channels.newChannel(TlsConfigurer.class.getResourceAsStream("/rc/a-"));
            // 162112 bytes is exactly 2 × 81056, the byte size of the char table below.
            final ByteBuffer buffer = ByteBuffer.allocate(162112);
            // read may fill only part of the buffer on each call, so the loop repeats until all
            // 162112 bytes have arrived.
            while (buffer.hasRemaining()) {
                channel.read(buffer);
            }
            channel.close();
            // Reading leaves the position at the end, so rewinding is needed for asCharBuffer to
            // view the data from byte 0.
            buffer.rewind();
            // The view uses the ByteBuffer's default big-endian order, so each pair of bytes forms
            // one char with the first byte high.
            final CharBuffer charBuffer = buffer.asCharBuffer();
            final char[] table = new char[81056];
            charBuffer.get(table);
            analytics = table;
            software = -523885793631024887L;
        } catch (final Throwable throwable) {
            // rethrow throws any Throwable, checked or not, without wrapping it. A failure here
            // makes class initialisation fail and leaves the class unusable.
            throw rethrow(throwable);
        }
    }

    // Decodes a string from the encoded table loaded at class initialization.
    private static String decodeString(final char key, final int length, final int offset) {
        // The loop counter is the static field DecodeContext.INSTANCE rather than a local, so two
        // decodes running at once would share one index. Holding the lock on
        // DecodeContext.analytics serialises the callers that take that same lock.
        synchronized (DecodeContext.analytics) {
            final char[] chars = new char[length];
            for (DecodeContext.INSTANCE = 0; DecodeContext.INSTANCE < length; ++DecodeContext.INSTANCE) {
                // Each char is the table char at offset + i XORed with i × software XOR key, and
                // the cast keeps only the low 16 bits of that long. offset + length must not
                // exceed 81056; the largest use, offset 81022 with length 34, ends exactly at the
                // table's end.
                chars[DecodeContext.INSTANCE] = (char)(TlsConfigurer.analytics[DecodeContext.INSTANCE + offset] ^ (DecodeContext.INSTANCE * TlsConfigurer.software ^ (long)key));
            }
            return new String(chars);
        }
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime and checks nothing, so any Throwable is thrown
        // unchanged without the compiler requiring a throws clause. The RuntimeException return
        // type lets callers write throw rethrow(t) so the compiler treats the path as ending in a
        // throw.
        throw (T) thrown;
    }

}
