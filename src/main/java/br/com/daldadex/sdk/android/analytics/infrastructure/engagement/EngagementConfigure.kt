/*
 * Wraps a non-null provider in an EngagementManager, and a null provider yields a plain Any
 * instead.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.engagement

class EngagementConfigure(private val engagementProvider: IEngagementProvider?) {

  internal fun obterEngagementManager(): Any {
    return this.engagementProvider?.let { EngagementManager(it) } ?: Any()
  }
}
