package br.com.daldadex.sdk.android.analytics.infrastructure.enums

import br.com.daldadex.sdk.android.analytics.infrastructure.constants.Constants

/**
 * Kinds of Firebase event the SDK sends; [value] is the event name.
 */
enum class AnalyticsEventTypeEnum(val value: String) {
    ScreenView(Constants.FirebaseEvents.EVENT_SCREEN_VIEW_GA4),
    Interaction("interaction")
}
