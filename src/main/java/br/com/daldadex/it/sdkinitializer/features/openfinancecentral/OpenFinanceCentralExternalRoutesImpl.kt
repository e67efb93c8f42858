package br.com.daldadex.it.sdkinitializer.features.openfinancecentral

import android.content.Context
import android.content.Intent
import br.com.daldadex.it.features.transfer.receipt.TransferReceiptActivity
import br.com.daldadex.it.model.domain.performtransaction.PerformTransactionResponse
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.TimelineDetailsVO
import br.com.daldadex.iti.openfinancecentral.routes.OpenFinanceCentralExternalRoutes
import com.daldadex.iti.core.router.ModularizationRouter

/**
 * The central's help is the app's help; a payment's receipt is the app's transfer receipt (nearest screen: the
 * payment's end-to-end id and receipt code, its recipient and amount).
 */
class OpenFinanceCentralExternalRoutesImpl(private val router: ModularizationRouter) : OpenFinanceCentralExternalRoutes {

    override fun helpIntent(context: Context): Intent = router.helpIntent(context)

    override fun openReceipt(vo: TimelineDetailsVO, context: Context) = context.startActivity(
        TransferReceiptActivity.newIntent(
            context,
            PerformTransactionResponse(
                transactionId = vo.payment?.endToEndId.orEmpty(),
                transactionCode = vo.payment?.receipt.orEmpty()
            ),
            vo.destinationHolder?.name,
            vo.payment?.amount?.toDoubleOrNull()
        )
    )
}
