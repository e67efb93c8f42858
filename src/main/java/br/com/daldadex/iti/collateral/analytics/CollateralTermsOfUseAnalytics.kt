/*
 * Provides the analytics state for the terms and conditions screen, and a back action bound to
 * that same "TermosCondicoes" state through the private buildAction helper.
 */
package br.com.daldadex.iti.collateral.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object CollateralTermsOfUseAnalytics {
    fun getTermsState(): State {
        return CollateralAnalytics.getState("TermosCondicoes")
    }

    private fun buildAction(action: String): Action {
        return CollateralAnalytics.buildAction(action, CollateralAnalytics.getState("TermosCondicoes"))
    }

    fun getBackAction(): Action {
        return buildAction("Voltar")
    }
}
