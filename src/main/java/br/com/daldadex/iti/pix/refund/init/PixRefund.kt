/*
 * Gives the host intents for the two refund screens, passing the nullable PixDTO and refund
 * straight to the activities' own factory functions.
 */
package br.com.daldadex.iti.pix.refund.init

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.pix.refund.domain.model.PixDTO
import br.com.daldadex.iti.pix.refund.domain.model.SuccessfulPixRefundBO
import br.com.daldadex.iti.pix.refund.presentation.input.RefundInputActivity
import br.com.daldadex.iti.pix.refund.presentation.receipt.RefundReceiptActivity

/** The refund's entry: its screens' intents (PixRefundKoinContext.initialize must have run). */
object PixRefund {

    /**
     * Returns the same object, so a call reads as an init step while nothing is set up here.
     */
    fun init(): PixRefund = this

    fun createIntent(context: Context, pixDTO: PixDTO?): Intent = RefundInputActivity.createIntent(context, pixDTO)

    fun createSuccessfulRefundIntent(
        context: Context,
        pixDTO: PixDTO?,
        successfulPixRefund: SuccessfulPixRefundBO?
    ): Intent = RefundReceiptActivity.newIntent(context, pixDTO, successfulPixRefund)
}
