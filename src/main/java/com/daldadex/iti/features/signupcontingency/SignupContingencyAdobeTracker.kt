package com.daldadex.iti.features.signupcontingency

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/** The signup contingency flow's page tracking: form, warning and success screens. */
interface SignupContingencyAdobeTracker {

    fun trackScreen() = AdobeTracker.trackState(FLOW, "Formulario")

    fun trackScreenView() = AdobeTracker.trackState(FLOW, "Aviso")

    fun trackSuccessScreen() = AdobeTracker.trackState(FLOW, "Sucesso")

    companion object {
        const val FLOW = "ContingenciaCadastro"
    }
}
