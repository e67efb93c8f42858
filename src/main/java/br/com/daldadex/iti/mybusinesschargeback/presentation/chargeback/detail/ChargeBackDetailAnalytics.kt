/*
 * Builds the analytics screen state for the chargeback detail screen and three click actions tied
 * to it. Each action rebuilds that state through chargeBackDetailState, so every action is
 * reported under the same screen name that the fragment tracks when its view is created.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.detail

import br.com.daldadex.iti.mybusinesschargeback.analytics.chargebackState
import br.com.daldadex.iti.mybusinesschargeback.analytics.trackAction
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

internal fun chargeBackDetailState(): State =
    chargebackState(
        "DetalhesContestacoes"
    )

internal fun howToDefendAction(): Action =
    trackAction(
        chargeBackDetailState(),
        "DetalhesComoDefenderContestacoes"
    )

internal fun backAction(): Action =
    trackAction(
        chargeBackDetailState(),
        "DetalhesVoltar"
    )

internal fun helpAction(): Action =
    trackAction(
        chargeBackDetailState(),
        "DetalhesAjuda"
    )
