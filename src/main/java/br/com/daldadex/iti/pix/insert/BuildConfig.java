package br.com.daldadex.iti.pix.insert;

public final class BuildConfig {
}
