/*
 * Two methods each build an Event through AccreditationAnalytics.instance with identical
 * arguments.
 */
package br.com.daldadex.iti.contratacao.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event

object ResumePaymentAnalytics {

    fun resumePaymentEventOne(): Event {
        return AccreditationAnalytics.instance
            .createEvent("")
    }

    fun resumePaymentEventTwo(): Event {
        return AccreditationAnalytics.instance
            .createEvent("")
    }
}
