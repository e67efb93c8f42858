/*
 * Builds the analytics screen state for the chargeback explanation screen. The close and click
 * actions are both tracked against that same state, so every event here is reported under it.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.explain

import br.com.daldadex.iti.mybusinesschargeback.analytics.chargebackState
import br.com.daldadex.iti.mybusinesschargeback.analytics.trackAction
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

internal fun getExplainState(): State =
    chargebackState("ExplicacaoContestacao")

internal fun getCloseAction(): Action =
    trackAction(getExplainState(), "ExplicacaoFechar")

/**
 * The tag comes from the payload's call to action, so event names vary with server data.
 */
internal fun getClickAction(tagClick: String): Action =
    trackAction(getExplainState(), tagClick)
