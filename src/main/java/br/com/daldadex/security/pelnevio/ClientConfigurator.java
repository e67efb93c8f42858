/*
 * Passes an OkHttp client builder to TlsConfigurer.configure and returns the builder that call
 * gives back.
 */
package br.com.daldadex.security.pelnevio;

import okhttp3.OkHttpClient;

import pelnevio.TlsConfigurer;

public final class ClientConfigurator {

    public static OkHttpClient.Builder configure(final OkHttpClient.Builder builder) {
        return TlsConfigurer.configure(builder);
    }
}
