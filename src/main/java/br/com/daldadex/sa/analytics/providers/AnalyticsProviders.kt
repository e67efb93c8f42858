package br.com.daldadex.sa.analytics.providers

import br.com.daldadex.sa.analytics.provider.SAAnalyticsProvider

private lateinit var analyticsProvider: SAAnalyticsProvider

/** The app registers its analytics provider once, at start. */
fun setAnalyticsProvider(provider: SAAnalyticsProvider) {
    analyticsProvider = provider
}

/** The registered provider; before the app registers one, UninitializedPropertyAccessException. */
fun getAnalyticsProvider(): SAAnalyticsProvider = analyticsProvider
