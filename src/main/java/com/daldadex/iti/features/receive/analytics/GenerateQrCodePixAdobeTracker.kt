/*
 * Reports the Pix QR code screen to Adobe. onSuccess records the screen view, and every other
 * method records one action against the state name built once from SECTION and STATE.
 */
package com.daldadex.iti.features.receive.analytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/** Pages and clicks of the Pix QR code screen. */
class GenerateQrCodePixAdobeTracker {

    private val stateName = AdobeTracker.buildStateName(SECTION, STATE)

    fun onSuccess() = AdobeTracker.trackScreenView(SECTION, STATE)

    fun onShare() = AdobeTracker.trackAction(stateName, AdobeTracker.buildActionName("$SECTION:Compartilhar"))

    fun onCopy() = AdobeTracker.trackAction(stateName, AdobeTracker.buildActionName("$SECTION:Copiar"))

    /**
     * The Pix key error and every other failure are sent as two separate labels, so each caller
     * must pick the one that matches its error.
     */
    fun onError() = AdobeTracker.trackAction(stateName, AdobeTracker.buildActionName("$SECTION:ErroChavePix"))

    fun onGenericError() = AdobeTracker.trackAction(stateName, AdobeTracker.buildActionName("$SECTION:ErroGenerico"))

    private companion object {
        const val SECTION = "Receber"
        const val STATE = "QRCodePix"
    }
}
