/*
 * Builds analytics objects for the tap proposal summary screen through
 * AccreditationAnalytics.instance, with the same layout as the link summary but its own tags and
 * screen name. Four Action methods pair a fixed tag with a State for that screen, covering going
 * back, contesting, opening the contract and confirming, and resumeTapState returns the State
 * alone. The screen string is repeated in all five methods, so they must change together.
 */
package br.com.daldadex.iti.contratacao.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object ResumePaymentTapAnalytics {

    fun backToBusinessTypeTap(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "VoltarRamoAtivTap01ADQ",
                AccreditationAnalytics.instance
                    .createState("ResumoPropostaTapADQ")
            )
    }

    fun contestationTap(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "Contestacao02ADQ",
                AccreditationAnalytics.instance
                    .createState("ResumoPropostaTapADQ")
            )
    }

    fun contractTap(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "ContratoCred02ADQ",
                AccreditationAnalytics.instance
                    .createState("ResumoPropostaTapADQ")
            )
    }

    fun confirmTap(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "ConfirmarCredTapADQ",
                AccreditationAnalytics.instance
                    .createState("ResumoPropostaTapADQ")
            )
    }

    fun resumeTapState(): State {
        return AccreditationAnalytics.instance
            .createState("ResumoPropostaTapADQ")
    }
}
