package br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.modules.validateCode

import br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.core.TrackerPageName

/** The screens of the code validation flow, as the tracker names them. */
sealed class ValidateCodeTrackerPageName(name: String) : TrackerPageName(name) {
    object Main : ValidateCodeTrackerPageName("ValidacaoCodigo")
    object Sms : ValidateCodeTrackerPageName("Sms")
    object Whatsapp : ValidateCodeTrackerPageName("Whatsapp")
}
