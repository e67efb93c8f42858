package br.com.daldadex.feature.biometry.validator;

public final class BuildConfig {
}
