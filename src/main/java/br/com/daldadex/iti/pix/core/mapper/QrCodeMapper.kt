package br.com.daldadex.iti.pix.core.mapper

import br.com.daldadex.iti.pix.core.data.dto.PJHolderResponse
import br.com.daldadex.iti.pix.core.data.dto.PJInfo
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.domain.entity.QrCodeInstructionsResponse

/** Builds the payment that a read QR code leads to. */
object QrCodeMapper {

    /** A person's QR code: its amount and the receiver it names. */
    fun map(response: QrCodeInstructionsResponse): PaymentDTO {
        val holder = response.destinationHolder
        return PaymentDTO(
            amount = response.amount,
            bankAccount = holder?.bankAccount,
            recipientName = holder?.name,
            recipientDocument = holder?.documentNumber,
            entityType = holder?.entityType
        )
    }

    /** A merchant's QR code: the amount due and the store's figures. */
    fun toPaymentDto(pjHolder: PJHolderResponse): PaymentDTO = PaymentDTO(
        amount = pjHolder.totalAmount ?: pjHolder.amount,
        recipientName = pjHolder.register.store.merchant.name,
        pjInfo = PJInfo(
            netAmount = pjHolder.netAmount,
            grossAmount = pjHolder.amount,
            totalDiscountRate = pjHolder.totalDiscountRate,
            totalDiscount = pjHolder.totalDiscount,
            description = pjHolder.register.description
        )
    )
}
