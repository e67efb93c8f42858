package com.daldadex.iti.features.payment.analytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

interface TimelineItemDetailsPixCreditAdobeTracker {
    fun trackPixCreditReturnButton() {
        AdobeTracker.track(
            screenInfo = AdobeTracker.buildScreenInfo("PagamentoRecebidoViaPIX"),
            actionInfo = AdobeTracker.buildActionInfo("BotaoDevolverPIX"),
        )
    }

    companion object
}
