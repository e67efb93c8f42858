package br.com.daldadex.sdk.android.analytics.infrastructure.interfaces

import android.app.Activity

/**
 * Contract for deeplink event component
 */
interface IAnalyticsDeepLink {
	/**
	 * Sends the the deeplink activity tagging
	 *
	 * @param activity The activity that was open
	 * @param pageName The name of the tagged page
	 *
	 * @return Nothing is returned by this method
	 */
    @Deprecated(message = "Esse meotodo está depreciado desde a versao Ametista 10.2.1 favor realizar os envios de deeplink para ItauDigitalAnalytics.trackDeepLink()")
    fun trackDeepLink(
		activity: Activity,
		pageName: String,
	)

	/**
	 * Sends the the deeplink activity tagging from the URL
	 *
	 * @param urlDeeplink The URL that opened the activity
	 * @param pageName The name of the tagged page
	 *
	 * @return Nothing is returned by this method
	 */
    @Deprecated(message = "Esse meotodo está depreciado desde a versao Ametista 10.2.1 " +
            "favor realizar os envios de deeplink para ItauDigitalAnalytics.trackDeepLink()")
    fun trackDeepLink(
		urlDeeplink: String,
		pageName: String,
	)
}
