package br.com.daldadex.sdk.android.analytics.infrastructure.presentation

import android.os.Bundle
import br.com.daldadex.sdk.android.analytics.infrastructure.view.AnalyticsView

/**
 * The entry of the app's GA4 taggings, once the SDK was started with AnalyticsView.createViewModel(ServiceBuilder).
 */
object ItauDigitalAnalytics {

    fun track(eventName: String, bundle: Bundle) {
        AnalyticsView.getInstance().track(eventName, bundle)
    }

    fun setDefaultParameters(bundle: Bundle) {
        AnalyticsView.getInstance().setDefaultParameters(bundle)
    }
}
