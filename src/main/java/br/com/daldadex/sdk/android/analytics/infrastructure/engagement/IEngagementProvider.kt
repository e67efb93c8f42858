/*
 * Contract for sending screen states and events with Bundle parameters and for setting default
 * parameters.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.engagement

import android.os.Bundle

interface IEngagementProvider {

  fun trackState(actionId: String, params: Bundle)
  fun track(actionId: String, params: Bundle)

  @Deprecated(DEPRECATED_TRACK_ACTION)
  fun trackAction(valueAction: String, bundleAction: Bundle)
  fun setDefaultParameters(params: Bundle)
}

/**
 * Declared const so that the Deprecated annotations here and in EngagementManager can use it as
 * their message, since annotation arguments must be compile-time constants.
 */
const val DEPRECATED_TRACK_ACTION =
  "Deprecated method for Actions and Catalog. For Actions, only GAU tagging with trackState(...) and GA4 tagging with track(...) are supported. For Catalog, only GA4 tags with track(...) are supported."
