package br.com.daldadex.iti.contratacao.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event

/** The event sent when accreditation cannot start. */
object AccreditationError {
    fun event(): Event = AccreditationAnalytics.createEvent("accreditation_error")
}
