package br.com.daldadex.iti.managecards;

public final class BuildConfig {
}
