/*
 * Forwards every IEngagementProvider call unchanged to the provider passed to its constructor and
 * adds no behavior of its own.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.engagement

import android.os.Bundle

class EngagementManager(provider: IEngagementProvider) : IEngagementProvider {
  private val delegate: IEngagementProvider = provider

  override fun trackState(actionId: String, params: Bundle) {
    delegate.trackState(actionId, params)
  }

  override fun track(actionId: String, params: Bundle) {
    delegate.track(actionId, params)
  }

  /**
   * Still forwarded despite the deprecation, so existing trackAction callers keep working through
   * the wrapper.
   */
  @Deprecated(message = DEPRECATED_TRACK_ACTION)
  override fun trackAction(valueAction: String, bundleAction: Bundle) {
    delegate.trackAction(valueAction, bundleAction)
  }

  override fun setDefaultParameters(params: Bundle) {
    delegate.setDefaultParameters(params)
  }
}
