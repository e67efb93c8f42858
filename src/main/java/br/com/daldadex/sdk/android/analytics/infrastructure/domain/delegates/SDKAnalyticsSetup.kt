/*
 * Contract through which callers obtain a TogglesAnalytics value from the setup implementation.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.domain.delegates

import br.com.daldadex.sdk.android.analytics.infrastructure.data.model.TogglesAnalytics

/**
 * Interface for [SDKAnalyticsSetupImpl]
 */
interface SDKAnalyticsSetup {
    fun getAnalyticsToggles(): TogglesAnalytics
}
