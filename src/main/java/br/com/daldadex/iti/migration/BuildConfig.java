package br.com.daldadex.iti.migration;

public final class BuildConfig {
}
