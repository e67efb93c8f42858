package br.com.daldadex.sdk.android.analytics.infrastructure.enums

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * E-commerce events; [value] is the Firebase event name.
 */
enum class EventEcommerceEnum(val value: String) {
    EVENT_VIEW_ITEM_LIST(FirebaseAnalytics.Event.VIEW_ITEM_LIST)
}
