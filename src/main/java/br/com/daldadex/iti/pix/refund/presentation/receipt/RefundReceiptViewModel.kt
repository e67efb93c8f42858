/*
 * Keeps the receipt for the refund screen. createReceipt wraps the refund result and Pix data in a
 * PixRefundReceipt, replacing any earlier one, and getReceipt returns null until it has run.
 */
package br.com.daldadex.iti.pix.refund.presentation.receipt

import br.com.daldadex.iti.pix.refund.domain.model.PixDTO
import br.com.daldadex.iti.pix.refund.domain.model.SuccessfulPixRefundBO
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.timeline.domain.entity.PixReceipt

class RefundReceiptViewModel: BaseViewModel() {

    private var receipt: PixReceipt? = null

    fun getReceipt(): PixReceipt? = receipt

    fun createReceipt(response: SuccessfulPixRefundBO, pixDto: PixDTO?) {
        receipt = PixRefundReceipt(response, pixDto)
    }
}
