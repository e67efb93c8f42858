/*
 * Maps a cancellation answer to its view object; the bank slip is optional and goes through
 * BankSlipMapper only when present.
 */
package br.com.daldadex.iti.feature.domain.mapper

import br.com.daldadex.iti.feature.data.model.response.CancellationResponse
import br.com.daldadex.iti.feature.ui.cancellation.CancellationContractVO

/** The answer of a contract cancellation as the cancellation screen shows it. */
object CancellationMapper {
    /**
     * Renegotiation hours pass through unchanged, with no check on their order.
     */
    fun responseToVO(response: CancellationResponse): CancellationContractVO =
        CancellationContractVO(
            action = response.action,
            bankSlipVO = response.bankSlip?.let { BankSlipMapper.toBankSlipVO(it) },
            startRenegotiationHour = response.startRenegotiationHour,
            stopRenegotiationHour = response.stopRenegotiationHour
        )
}
