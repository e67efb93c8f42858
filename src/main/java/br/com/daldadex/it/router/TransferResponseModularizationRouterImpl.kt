package br.com.daldadex.it.router

import android.content.Context
import android.content.Intent
import br.com.daldadex.it.features.transfer.receipt.TransferReceiptActivity
import br.com.daldadex.it.model.domain.common.SourceHolderVO
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import com.daldadex.iti.core.router.TransferResponseModularizationRouter
import com.daldadex.iti.core.router.TransferResponseRouterParams
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse
import com.daldadex.iti.flows.paymentconfirmation.domain.PerformTransactionState
import br.com.daldadex.it.model.domain.performtransaction.PerformTransactionResponse as ReceiptResponse

/**
 * The app's outcome screen of a transfer confirmed in the payment confirmation flow: a transfer that went
 * through opens its receipt (recipient, value, transaction code); one that ended in an error state opens
 * the receipt screen without a response, which closes and leaves the user where the flow began.
 */
class TransferResponseModularizationRouterImpl :
    TransferResponseModularizationRouter<TransferResponseRouterParams<PerformTransactionState, PerformTransactionResponse, TransferTypeState>> {

    override fun getIntent(
        context: Context,
        params: TransferResponseRouterParams<PerformTransactionState, PerformTransactionResponse, TransferTypeState>
    ): Intent {
        val response = params.response ?: return Intent(context, TransferReceiptActivity::class.java)
        val destination = response.destinationHolderVO
        return TransferReceiptActivity.newIntent(
            context,
            response.toReceiptResponse(),
            destination.fantasyName?.takeIf { it.isNotBlank() } ?: destination.name,
            response.amount
        )
    }

    private fun PerformTransactionResponse.toReceiptResponse() = ReceiptResponse(
        transactionId = authorizationId,
        transactionCode = authentication,
        sourceHolder = with(sourceHolderVO) {
            SourceHolderVO(
                documentNumber = documentNumber,
                entityType = entityType,
                name = name,
                phoneAreaCode = phoneAreaCode,
                phoneNumber = phoneNumber,
                fantasyName = fantasyName
            )
        },
        destinationHolder = with(destinationHolderVO) {
            SourceHolderVO(documentNumber = documentNumber, entityType = entityType.orEmpty(), name = name, fantasyName = fantasyName)
        },
        rechargeDetails = rechargeDetails
    )
}
