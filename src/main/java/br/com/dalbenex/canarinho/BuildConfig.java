package br.com.dalbenex.canarinho;

/**
 * BuildConfig for library.
 */
@SuppressWarnings("all")
public final class BuildConfig {
}
