/*
 * Singleton that sends one Adobe screen-view event per call for the dynamic QR code details flow.
 * Each method builds screen data from a fixed screen name with the two other fields empty. Which
 * of the due-date and no-due-date screens gets reported is chosen by the caller.
 */
package com.daldadex.iti.features.payment.analytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

object QrCodeDynamicDetailsAnalytic {

    fun trackQrCodeWithDueDate() {
        AdobeTracker.track(
            AdobeTracker.buildScreenData("QRCodeDinComVencimento_Detalhes", "", ""),
        )
    }

    fun trackQrCodeWithoutDueDate() {
        AdobeTracker.track(
            AdobeTracker.buildScreenData("QRCodeDinSemVencimento_Detalhes", "", ""),
        )
    }

    fun trackEditValue() {
        AdobeTracker.track(
            AdobeTracker.buildScreenData("EditarValor", "", ""),
        )
    }
}
