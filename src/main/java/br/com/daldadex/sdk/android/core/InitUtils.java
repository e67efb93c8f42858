/*
 * Startup hooks for the SDK: a guard against initializing twice, OkHttp client setup handed to
 * ClientConfigurator, an encryption decision and the environment switch passed to MeltatecManager.
 * decodeString builds the guard's error message with the same procedure FlowManager uses.
 */
package br.com.daldadex.sdk.android.core;

import android.view.KeyEvent;

import br.com.daldadex.security.meltatec.MeltatecManager;
import br.com.daldadex.security.pelnevio.ClientConfigurator;

import java.util.concurrent.atomic.AtomicBoolean;

import crypto.StringDecryptor;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class InitUtils {

    private static long stringKey = 3288335846344718915L;

    private InitUtils() {
        super();
    }

    /**
     * Returns only when the flag is false and no client exists; if either shows an earlier init,
     * it throws a RuntimeException with a decoded message.
     */
    static void checkInit(AtomicBoolean atomicBoolean, BackendClient backendClient) {
        if (!atomicBoolean.get() && backendClient == null) return;
        throw new RuntimeException(decodeString(KeyEvent.keyCodeFromString("") + 1,
                new char[]{}).intern());
    }

    /**
     * All configuration of the builder is left to ClientConfigurator, so this must run before the
     * builder is built.
     */
    static void initClient(OkHttpClient.Builder clientBuilder) {
        ClientConfigurator.configure(clientBuilder);
    }

    static void initUsabilidadeClient(OkHttpClient.Builder clientBuilder) {
    }

    /**
     * Returns true for every request; neither argument is read.
     */
    public static boolean shouldEncrypt(boolean httpsFlag, Request request) {
        return true;
    }

    public static void setEnvironment() {
        // Passes a fixed false to MeltatecManager.setEnvironment.
        MeltatecManager.setEnvironment(false);
    }

    // Decodes an obfuscated string literal
    private static String decodeString(int seed, char[] chars) {
        String result;
        // Locks StringDecryptor.lock because its static counters are shared; from position 4 each
        // char is XORed with one of the first four chars and (position - 4) times stringKey, and
        // the first four are dropped.
        synchronized (StringDecryptor.lock) {
            char[] decoded = StringDecryptor.decode(stringKey, chars, seed);
            StringDecryptor.index = 4;
            while (StringDecryptor.index < decoded.length) {
                StringDecryptor.offset = StringDecryptor.index - 4;
                decoded[StringDecryptor.index] = (char) (int) (decoded[StringDecryptor.index]
                        ^ decoded[StringDecryptor.index % 4] ^ StringDecryptor.offset * stringKey);
                StringDecryptor.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }
}
