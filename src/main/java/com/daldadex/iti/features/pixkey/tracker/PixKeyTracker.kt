package com.daldadex.iti.features.pixkey.tracker

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/** Adobe page and action names of the Pix limits screens (plain names of our own). */
class PixKeyTracker {

    fun trackScreen() = AdobeTracker.trackScreenView(SECTION, "aumentar-limites")

    fun trackScreenView() = AdobeTracker.trackScreenView(SECTION, "limite-recusado")

    fun trackLimitsReasons() = AdobeTracker.trackScreenView(SECTION, "motivos-limites")

    fun trackDialogShown() =
        AdobeTracker.trackAction(AdobeTracker.buildStateName(SECTION, "aumentar-limites"), "dialogo-sair")

    private companion object {
        const val SECTION = "pix-limites"
    }
}
