/*
 * Holds the cancellation answer: the action to take, plus a bank slip and renegotiation hours,
 * each of which may be null.
 */
package br.com.daldadex.iti.feature.ui.cancellation

import br.com.daldadex.iti.feature.customviews.bankslip.BankSlipVO
import br.com.daldadex.iti.feature.data.model.enum_.CancellationAction

data class CancellationContractVO(
    val action: CancellationAction,
    val bankSlipVO: BankSlipVO?,
    val startRenegotiationHour: String?,
    val stopRenegotiationHour: String?
)
