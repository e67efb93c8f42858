package br.com.daldadex.sdk.android.analytics.infrastructure.domain.delegates

/**
 * Wraps Exceptions generated when EngagementTrack call
 */
class EngagementTrackException(error: Throwable) : Exception(error)
