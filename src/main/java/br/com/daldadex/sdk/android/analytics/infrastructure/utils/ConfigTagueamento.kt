package br.com.daldadex.sdk.android.analytics.infrastructure.utils

import br.com.daldadex.sdk.android.analytics.infrastructure.interfaces.IAnalytics

/**
 * The tagging used when none is given: a GAU (not GA4) tagging that sends nothing itself.
 */
class ConfigTagueamento : IAnalytics {
    override fun activate(any: Any) {
    }
}
