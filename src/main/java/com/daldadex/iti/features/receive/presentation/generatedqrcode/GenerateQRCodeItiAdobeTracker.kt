/*
 * Reports the screen view and two actions, a click and an error. The actions are sent under a
 * state name built once per instance from "Receber" and "QRCodeIti".
 */
package com.daldadex.iti.features.receive.presentation.generatedqrcode

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/** Pages and clicks of the iti QR code screen. */
class GenerateQRCodeItiAdobeTracker {

    private val stateName = AdobeTracker.buildStateName(SECTION, STATE)

    fun trackSuccess() = AdobeTracker.trackScreenView(SECTION, STATE)

    fun trackClick() = AdobeTracker.trackAction(stateName, AdobeTracker.buildActionName("$SECTION:CadastrarChavePix"))

    fun trackError() = AdobeTracker.trackAction(stateName, AdobeTracker.buildActionName("$SECTION:Erro"))

    private companion object {
        const val SECTION = "Receber"
        const val STATE = "QRCodeIti"
    }
}
