package com.daldadex.iti.features.pixkey.presenter

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/** Adobe action of the manual Pix key input (a plain name of our own). */
interface PixKeyAdobeTracker {

    fun trackContinueClicked() =
        AdobeTracker.trackAction(AdobeTracker.buildStateName("pix", "inserir-chave"), "continuar")
}
