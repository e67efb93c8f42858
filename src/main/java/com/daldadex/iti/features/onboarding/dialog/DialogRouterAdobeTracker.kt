package com.daldadex.iti.features.onboarding.dialog

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/** Screen views of the onboarding's blocking dialogs, sent to Adobe as DialogRouter shows each one. */
interface DialogRouterAdobeTracker {

    fun trackTokenBlockedOnboard() = AdobeTracker.instance.trackState("Onboarding:TokenBloqueado")

    fun trackTokenBlockedLogin() = AdobeTracker.instance.trackState("Login:TokenBloqueado")

    fun trackFacialBiometryBlocked() = AdobeTracker.instance.trackState("Onboarding:BiometriaFacialBloqueada")

    fun trackFraudBlock() = AdobeTracker.instance.trackState("Onboarding:BloqueioFraude")

    fun trackAccountAlreadyRegistered() = AdobeTracker.instance.trackState("Onboarding:ContaJaCadastrada")
}
