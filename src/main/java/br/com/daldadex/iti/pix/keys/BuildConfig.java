package br.com.daldadex.iti.pix.keys;

public final class BuildConfig {
}
