package br.com.daldadex.iti.contratacao.navigation.data

import java.io.Serializable

/** What the accreditation main screen is opened for (extra "NAVIGATION_PARAMS_KEY"). */
data class AccreditationNavigationMainParams(
    val flow: Flow = Flow.LINK,
    val isRecovering: Boolean = false
) : Serializable {

    enum class Flow { LINK, LINK_MACHINE, TAP_ON_PHONE, WEB }
}
