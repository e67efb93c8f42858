/*
 * The three states of the not-sent defence screen, which its view model maps from each Result of
 * the use case.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.defend.notsent

import br.com.daldadex.iti.mybusinesschargeback.data.model.defend.notsent.ChargeBackDefendNotSentVO

sealed class ChargeBackDefenderNotSentState {
    object Loading : ChargeBackDefenderNotSentState()
    /**
     * The payload may be null even on success.
     */
    data class Success(val data: ChargeBackDefendNotSentVO?) : ChargeBackDefenderNotSentState()
    data class Error(val exception: Throwable) : ChargeBackDefenderNotSentState()
}
