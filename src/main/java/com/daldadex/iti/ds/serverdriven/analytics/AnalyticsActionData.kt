/*
 * Holds the fields of one action analytics event, each possibly null.
 */
package com.daldadex.iti.ds.serverdriven.analytics

data class AnalyticsActionData(
    val pageName: List<String>?,
    val tagAction: String?,
    val action: String?,
    val moduleAction: String?,
    val additionalData: Map<String, Any>?
)
