/*
 * Internal contract for sending engagement data. Tracking calls take an identifier plus a Bundle
 * of parameters, and other entry points accept IAnalytics taggings, IAttribution objects and a
 * token string.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.interfaces

import android.os.Bundle

import br.com.daldadex.sdk.android.analytics.infrastructure.adjust.IAttribution

internal interface IAnalyticsModel {

	fun envioDeTrackEngagement(actionId: String, params: Bundle)
	fun envioDeTrackStateEngagement(actionId: String, params: Bundle)
	@Deprecated("" +
			"Deprecated method for Actions and Catalog." +
			" For Actions, only GAU tagging with trackState(...) and GA4 tagging with track(...) are supported." +
			" For Catalog, only GA4 tags with track(...) are supported.")
	fun envioDeTrackActionEngagement(valueAction: String, bundleAction: Bundle)
	fun envioDeDefaultParametersEngagement(bundle: Bundle)

	fun envioAnalytics(iAnalytics: IAnalytics)

	fun envioDeAdjust(iAttribution: IAttribution)

	/**
	 * The token is non-null here, unlike the nullable token accepted by the trackState and
	 * trackAction overloads of IAnalyticsViewModel.
	 */
	fun envioDeTokenAdjust(token: String)

}
