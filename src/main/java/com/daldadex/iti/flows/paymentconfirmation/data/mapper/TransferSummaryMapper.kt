package com.daldadex.iti.flows.paymentconfirmation.data.mapper

import android.content.Context
import br.com.daldadex.iti.pix.core.data.dto.ChargeDTO
import br.com.daldadex.iti.pix.core.data.dto.Fee
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.QrCodeType
import br.com.daldadex.iti.pix.core.domain.entity.QrCodeDetails
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.flows.paymentconfirmation.R
import com.daldadex.iti.flows.paymentconfirmation.domain.transferconfirmation.TransferConfirmationSummaryVO
import com.daldadex.iti.flows.paymentconfirmation.domain.transferconfirmation.TransferConfirmationSummaryVO.Item

/** Turns a payment's charge, QR code details or fee into the summary lines the confirmation shows. */
object TransferSummaryMapper {

    /** A withdrawal: the withdrawn value and what is paid in all. */
    fun summarizePixWithdrawal(paymentDTO: PaymentDTO): TransferConfirmationSummaryVO {
        val amount = paymentDTO.paymentDetails?.qrCode?.charge?.amount
        val withdraw = amount?.withdrawal?.withdraw?.amount
        val total = amount?.value ?: paymentDTO.amount
        return TransferConfirmationSummaryVO(
            listOfNotNull(withdraw?.let { Item(R.string.transfer_summary_withdraw_value, it.formatCurrency()) }),
            total
        )
    }

    /** A static QR code: the value it asks for. */
    fun summarizePixE(paymentDTO: PaymentDTO): TransferConfirmationSummaryVO {
        val value = paymentDTO.paymentDetails?.qrCode?.amount ?: paymentDTO.amount
        return TransferConfirmationSummaryVO(
            listOfNotNull(value?.let { Item(R.string.transfer_summary_original_value, it.formatCurrency()) }),
            value
        )
    }

    /**
     * A charge with a due date: its original value and what interest, fine or discount changed,
     * with the scheduled payment's id when there is one.
     */
    fun summarizeDynamicCharge(charge: ChargeDTO, paymentId: String?, context: Context): TransferConfirmationSummaryVO {
        val items = mutableListOf<Item>()
        val original = charge.amount?.originalValue
        val value = charge.amount?.value
        original?.let { items.add(Item(R.string.transfer_summary_original_value, it.formatCurrency())) }
        if (original != null && value != null && value != original) {
            val label = if (value > original) R.string.transfer_summary_interest else R.string.transfer_summary_discount
            items.add(Item(label, (value - original).formatCurrency()))
        }
        paymentId?.let { items.add(Item(R.string.transfer_summary_payment_id, it)) }
        return TransferConfirmationSummaryVO(items, value)
    }

    /** An immediate charge whose value differs from the original one. */
    fun summarizeCharge(charge: ChargeDTO): TransferConfirmationSummaryVO {
        val original = charge.amount?.originalValue
        return TransferConfirmationSummaryVO(
            listOfNotNull(original?.let { Item(R.string.transfer_summary_original_value, it.formatCurrency()) }),
            charge.amount?.value
        )
    }

    /** Any other QR code: the original value and each positive adjustment the details carry. */
    fun summarizeDetails(qrCodeType: QrCodeType?, qrCodeDetails: QrCodeDetails?, context: Context): TransferConfirmationSummaryVO? {
        val details = qrCodeDetails ?: return null
        val items = listOfNotNull(
            details.originalAmount.line(R.string.transfer_summary_original_value),
            details.interestAmount.line(R.string.transfer_summary_interest),
            details.fineAmount.line(R.string.transfer_summary_fine),
            details.discount.line(R.string.transfer_summary_discount),
            details.reduction.line(R.string.transfer_summary_reduction)
        )
        return TransferConfirmationSummaryVO(items, details.totalAmount ?: details.amount)
    }

    /** A card payment's fee: the fee's value, or the optional fee when the details give none. */
    fun summarizeFee(feeDetails: Fee?, optionalFee: Double?, context: Context): TransferConfirmationSummaryVO {
        val fee = feeDetails?.value ?: optionalFee
        return TransferConfirmationSummaryVO(
            listOfNotNull(fee?.let { Item(R.string.transfer_summary_fee, it.formatCurrency()) }),
            null
        )
    }

    private fun Double?.line(labelRes: Int): Item? =
        this?.takeIf { it > 0 }?.let { Item(labelRes, it.formatCurrency()) }
}
