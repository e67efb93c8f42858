package br.com.daldadex.iti.pix.core;

public final class BuildConfig {
}
