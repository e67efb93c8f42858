/*
 * Loads the native ContentCache library when the class initializes, then exposes its Get function
 * and a one-method string interface.
 */
package br.com.daldadex.security.pelnevio;

final class Cryptor {

    interface CryptFunction {
        String decrypt(String str);
    }

    static {
        System.loadLibrary("ContentCache");
    }

    public static native String Get(String requestBasePath);

}
