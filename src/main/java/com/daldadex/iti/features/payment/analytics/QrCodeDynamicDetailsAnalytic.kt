package com.daldadex.iti.features.payment.analytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

object QrCodeDynamicDetailsAnalytic {

    fun trackQrCodeWithDueDate() {
        AdobeTracker.track(
            AdobeTracker.buildScreenInfo("", "QRCodeDinComVencimento_Detalhes"),
        )
    }

    fun trackQrCodeWithoutDueDate() {
        AdobeTracker.track(
            AdobeTracker.buildScreenInfo("", "QRCodeDinSemVencimento_Detalhes"),
        )
    }

    fun trackEditValue() {
        AdobeTracker.track(
            AdobeTracker.buildScreenInfo("", "EditarValor"),
        )
    }
}
