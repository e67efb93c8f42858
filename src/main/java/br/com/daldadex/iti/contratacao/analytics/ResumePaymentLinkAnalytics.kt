/*
 * Builds analytics objects for the link proposal summary screen through
 * AccreditationAnalytics.instance. Its four Action methods each pair a fixed tag with a State for
 * one screen name, covering going back to business type, contesting, opening the contract and
 * confirming, and resumeLinkState returns that State on its own. The screen string is repeated in
 * all five methods, so a rename must touch each one.
 */
package br.com.daldadex.iti.contratacao.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object ResumePaymentLinkAnalytics {

    fun backToBusinessTypeLink(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "VoltarRamoAtivLink01ADQ",
                AccreditationAnalytics.instance
                    .createState("ResumoPropostaLinkADQ")
            )
    }

    fun contestationLink(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "Contestacao01ADQ",
                AccreditationAnalytics.instance
                    .createState("ResumoPropostaLinkADQ")
            )
    }

    fun contractLink(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "ContratoCred01ADQ",
                AccreditationAnalytics.instance
                    .createState("ResumoPropostaLinkADQ")
            )
    }

    fun confirmLink(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "ConfirmarCredLinkADQ",
                AccreditationAnalytics.instance
                    .createState("ResumoPropostaLinkADQ")
            )
    }

    fun resumeLinkState(): State {
        return AccreditationAnalytics.instance
            .createState("ResumoPropostaLinkADQ")
    }
}
