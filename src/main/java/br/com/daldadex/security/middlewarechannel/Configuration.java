package br.com.daldadex.security.middlewarechannel;

/**
 * Settings of the middleware channel. The base URL, when set, replaces the channel's built-in one.
 */
public final class Configuration {

    private static volatile String baseUrl;

    private Configuration() {
    }

    /** The base URL set for the channel, or null for the built-in one. */
    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }
}
