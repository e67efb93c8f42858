/*
 * Turns the PixDTO into a PixRefundBO and runs PixRefundUseCase in viewModelScope, reporting
 * loading, success or error through refundState.
 */
package br.com.daldadex.iti.pix.refund.presentation.reason

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.pix.refund.domain.model.PixDTO
import br.com.daldadex.iti.pix.refund.domain.model.PixRefundBO
import br.com.daldadex.iti.pix.refund.domain.model.RefundDetailsBO
import br.com.daldadex.iti.pix.refund.domain.model.SuccessfulPixRefundBO
import br.com.daldadex.iti.pix.refund.domain.usecase.PixRefundUseCase
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData
import kotlinx.coroutines.launch

/** Sends the refund of the received pix for the value and reason chosen on the refund screens. */
class RefundReasonViewModel(
    private val pixRefundUseCase: PixRefundUseCase
) : BaseViewModel() {

    val refundState = MutableLiveData<StateResponse<SuccessfulPixRefundBO>>()

    fun refund(pixDto: PixDTO) {
        viewModelScope.launch {
            // Set directly on the main dispatcher before the call, so observers see loading before
            // any result is posted.
            refundState.value = StateLoading()
            try {
                refundState.postSuccessData(pixRefundUseCase.execute(pixDto.toPixRefundBO()))
            } catch (error: Exception) {
                // Any Exception from either the simulation or the confirmation ends here; nothing
                // is retried.
                refundState.postErrorData(error)
            }
        }
    }

    /**
     * The refund's amount is refundValue, while the pix's originalAmount travels in
     * RefundDetailsBO: a refund of 30 from a pix whose originalAmount is 100 gives amount 30.
     */
    private fun PixDTO.toPixRefundBO() = PixRefundBO(
        transactionType = REFUND_TRANSACTION_TYPE,
        amount = refundValue,
        sourceHolderBO = sourceHolder,
        destinationHolderBO = destinationHolder,
        refundDetailsBO = RefundDetailsBO(pixEndToEndId, reason, pixTransactionId, originalAmount),
        latitude = latitude,
        longitude = longitude
    )

    private companion object {
        // Sent as the transaction type of every refund built here.
        const val REFUND_TRANSACTION_TYPE = "PIX_REFOUND_DEBIT"
    }
}
