/*
 * Gives implementers a default method that reports a tap on the return-Pix button. It sends the
 * received-Pix screen data and the button action data together in one tracking call.
 */
package com.daldadex.iti.features.payment.analytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

interface TimelineItemDetailsPixCreditAdobeTracker {
    fun trackPixCreditReturnButton() {
        AdobeTracker.track(
            AdobeTracker.buildScreenData("PagamentoRecebidoViaPIX", "", ""),
            AdobeTracker.buildActionData("BotaoDevolverPIX"),
        )
    }

    companion object
}
