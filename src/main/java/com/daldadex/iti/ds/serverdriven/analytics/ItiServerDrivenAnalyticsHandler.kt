/*
 * Receives mapped analytics events, one method for actions and one for screens.
 */
package com.daldadex.iti.ds.serverdriven.analytics

interface ItiServerDrivenAnalyticsHandler {
    fun sendAnalyticsAction(data: AnalyticsActionData)
    fun sendAnalyticsScreen(data: AnalyticsScreenData)
}
