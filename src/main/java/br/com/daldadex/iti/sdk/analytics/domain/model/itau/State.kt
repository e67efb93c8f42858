package br.com.daldadex.iti.sdk.analytics.domain.model.itau

import br.com.daldadex.iti.sdk.analytics.core.ItauAnalyticsModel

/**
 * A page the user reached: its path from the flow down to the page (sent joined by ':', e.g.
 * "Renegociar:Ofertas") and who the user is.
 */
class State(
    funnel: List<String>,
    customerType: String = "",
    segmentType: String? = null,
    loggedType: String? = null
) : ItauAnalyticsModel() {

    constructor(nameScreen: String, type: String) : this(listOf(nameScreen), type)

    init {
        analytics().addParam("screen_name", funnel.joinToString(":"))
        analytics().addParam("customer_type", customerType)
        segmentType?.let { analytics().addParam("segment_type", it) }
        loggedType?.let { analytics().addParam("logged_type", it) }
    }
}
