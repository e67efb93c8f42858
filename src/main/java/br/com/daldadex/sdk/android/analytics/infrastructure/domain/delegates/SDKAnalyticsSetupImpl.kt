/*
 * Supplies toggles by building a new TogglesAnalytics with no arguments on every call, so nothing
 * is cached.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.domain.delegates

import br.com.daldadex.sdk.android.analytics.infrastructure.data.model.TogglesAnalytics

/**
 * Implementation to Analytics SDK Setup Manager
 */
class SDKAnalyticsSetupImpl : SDKAnalyticsSetup {
    override fun getAnalyticsToggles() = TogglesAnalytics()
}
