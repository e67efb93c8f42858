package br.com.daldadex.it.sdkinitializer.samodules.analytics

import androidx.core.os.bundleOf
import br.com.daldadex.sdk.android.analytics.infrastructure.presentation.ItauDigitalAnalytics

/**
 * What the application does with the auth/biometry SDK's analytics events (ItApplication is its
 * SAAnalyticsProvider): each event goes to the bank's analytics (GA4) with its parameters.
 */
class SAAnalyticsDelegate {

    fun logEvent(eventName: String, parameter: Map<String, Any?>) {
        ItauDigitalAnalytics.track(eventName, bundleOf(*parameter.toList().toTypedArray()))
    }
}
