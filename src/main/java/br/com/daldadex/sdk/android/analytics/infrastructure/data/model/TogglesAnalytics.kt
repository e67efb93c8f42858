package br.com.daldadex.sdk.android.analytics.infrastructure.data.model

/**
 * Feature toggles of the SDK, read each time a use case asks.
 */
class TogglesAnalytics(
    val isAllowListEnable: () -> Boolean = { false },
    val isEngagementLegacyTrackingEnable: () -> Boolean = { false }
)
