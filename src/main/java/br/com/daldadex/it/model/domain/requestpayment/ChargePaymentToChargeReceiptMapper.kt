/*
 * Turns a successful charge payment into a receipt, copying its fields in order and picking the
 * screen type from the batch flag.
 */
package br.com.daldadex.it.model.domain.requestpayment

import com.daldadex.iti.features.receive.domain.model.contacts.ChargePaymentSuccessVO

fun mapToChargeReceipt(amountVO: ChargePaymentSuccessVO, isBatch: Boolean): ChargeReceiptSuccessVO {
    // A batch send leads to the batch-sent screen and a single charge leads to the plain sent
    // screen.
    val _screen = if (isBatch) {
        ChargeManagementScreenType.CHARGE_REQUEST_BATCH_SENT_OPEN
    } else {
        ChargeManagementScreenType.CHARGE_REQUEST_SENT_OPEN
    }
    val ab = ChargeReceiptSuccessVO(
        _screen,
        amountVO.chargeIndividualAmount,
        amountVO.fullName,
        amountVO.nickName,
        amountVO.phoneFormatted,
        amountVO.dateFormatted,
        amountVO.quantityCharges,
        amountVO.chargeTotalAmount,
        amountVO.messageInputted
    )
    return ab
}
