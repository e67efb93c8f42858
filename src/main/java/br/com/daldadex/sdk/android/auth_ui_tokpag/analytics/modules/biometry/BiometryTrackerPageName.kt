package br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.modules.biometry

import br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.core.TrackerPageName

/** The screens of the facial biometry flow, as the tracker names them. */
sealed class BiometryTrackerPageName(name: String) : TrackerPageName(name) {
    object Biometry : BiometryTrackerPageName("Biometria")
    object Authentication : BiometryTrackerPageName("Autenticacao")
}
