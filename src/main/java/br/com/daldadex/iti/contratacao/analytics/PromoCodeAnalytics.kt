package br.com.daldadex.iti.contratacao.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

object PromoCodeAnalytics {

    fun promoCodeAction(pageName: String, promoCodeText: String, promoCodeTracker: String): Action {
        return AccreditationAnalytics.instance.createAction(
            machineOfferTag(pageName, "$promoCodeText/$promoCodeTracker"),
            AccreditationAnalytics.instance.createState(pageName)
        )
    }

    fun promoCodeActionSimple(pageName: String, promoCodeText: String): Action {
        return AccreditationAnalytics.instance.createAction(
            machineOfferTag(pageName, promoCodeText),
            AccreditationAnalytics.instance.createState(pageName)
        )
    }
}

/** The action tag of a promo code event on an offer page: the page, then what was done there. */
internal fun machineOfferTag(pageName: String, action: String) = "$pageName/$action"
