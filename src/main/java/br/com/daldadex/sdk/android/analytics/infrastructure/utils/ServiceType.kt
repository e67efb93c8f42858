package br.com.daldadex.sdk.android.analytics.infrastructure.utils

/**
 * The services a [br.com.daldadex.sdk.android.analytics.infrastructure.ServiceBuilder] hands out.
 */
enum class ServiceType {
    APPLICATION,
    FEATURE_TOGGLES,
    ANALYTICS_LOG_CAT,
    ALLOW_LIST_DEVELOP,
    FIREBASE,
    ADJUST,
    ENGAGEMENT
}
