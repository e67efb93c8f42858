/*
 * Holds the string keys used for Adjust data; its category, action and label keys have the same
 * values as the GA keys in AnalyticsConstants.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.constants

class AdjustConstants {
    companion object {
        const val ADJUST_DETAIL = "detail"
        const val ADJUST_JSON_RESPONSE = "json_response"
        const val ADJUST_AD_ID = "adjust_id"
        const val ADJUST_EVENT_CATEGORY = "it_eventcategory"
        const val ADJUST_EVENT_ACTION = "it_eventaction"
        const val ADJUST_EVENT_LABEL = "it_eventlabel"
        const val ADJUST_EVENT_ADID = "it_adid"
    }
}
