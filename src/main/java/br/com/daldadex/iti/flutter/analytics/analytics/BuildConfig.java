package br.com.daldadex.iti.flutter.analytics.analytics;

public final class BuildConfig {
}
