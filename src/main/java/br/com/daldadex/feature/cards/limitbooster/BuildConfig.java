package br.com.daldadex.feature.cards.limitbooster;

public final class BuildConfig {
}
