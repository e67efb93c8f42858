/*
 * Holds a screen event's page name, split into its parts.
 */
package com.daldadex.iti.ds.serverdriven.analytics

data class AnalyticsScreenData(
    val pageName: List<String>?
)
