/*
 * Sends home activity events to Datadog through the analytics provider. Deeplink redirects and
 * review display go out as custom RUM user actions, and service startup goes out as an info log.
 * Each call swallows its own exceptions through runCatching.
 */
package br.com.daldadex.iti.home.common.tracker.datadog

import br.com.daldadex.iti.home.common.providers.HomeAnalyticsProvider
import com.datadog.android.rum.RumActionType

class HomeActivityTrackerImpl(private val analyticsProvider: HomeAnalyticsProvider) :
    HomeActivityTracker {
    override fun trackDeeplink(host: String) {
        kotlin.runCatching {
            // The host string is attached as the DeeplinkValue attribute of the action.
            analyticsProvider.dataDogGlobalRum
                .addUserAction(
                    RumActionType.CUSTOM,
                    "HOME_DEEPLINK_REDIRECTION",
                    mapOf("DeeplinkValue" to host)
                )
        }
    }

    override fun trackReviewShown() {
        kotlin.runCatching {
            analyticsProvider.dataDogGlobalRum
                .addUserAction(
                    RumActionType.CUSTOM,
                    "HOME_REVIEW_SHOWED",
                    emptyMap()
                )
        }
    }

    override fun initServices() {
        kotlin.runCatching {
            analyticsProvider.dataDogLogger.i(
                "INIT_HOME_SERVICES"
            )
        }
    }
}
