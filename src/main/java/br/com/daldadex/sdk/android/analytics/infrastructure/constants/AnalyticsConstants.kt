/*
 * Defines the category, action and label event keys, all prefixed it_.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.constants

object AnalyticsConstants {
    const val GA_EVENT_ACTION = "it_eventaction"
    const val GA_EVENT_CATEGORY = "it_eventcategory"
    const val GA_EVENT_LABEL = "it_eventlabel"
}
