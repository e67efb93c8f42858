package br.com.daldadex.it.model.domain.payment

import br.com.daldadex.it.model.domain.payment.pjresponse.PJHolderResponse
import br.com.daldadex.it.model.domain.qrcode.QrCodeInstructionsResponse
import br.com.daldadex.iti.pix.core.data.dto.PJInfo
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.domain.entity.DestinationHolderVO
import com.daldadex.iti.domain.models.data.payments.LinkDecodeResponse
import br.com.daldadex.iti.pix.core.data.dto.PaymentDetailsDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO
import br.com.daldadex.iti.sdk.customviews.installment.InstallmentVO
import com.daldadex.iti.domain.models.data.installment.InstallmentDTO
import com.daldadex.iti.flows.paymentconfirmation.domain.mapper.PaymentMapper as ConfirmationPaymentMapper

/** Builds the parts of the app's payment requests from the payment being made. */
object PaymentMapper {

    /** The installments picked: how many, and the total they add up to. */
    fun toInstallmentDTO(installment: InstallmentVO): InstallmentDTO =
        InstallmentDTO(quantity = installment.quantity, totalAmount = installment.totalAmount)

    /** A merchant's payment: the first method offered, the installment text as its reason, and the order. */
    fun toMerchantPaymentDetails(
        payment: PaymentDTO,
        paymentMethods: List<PaymentMethodVO>?,
        installmentText: String
    ): PaymentDetailsDTO = ConfirmationPaymentMapper.toBillPaymentDetails(payment, paymentMethods, installmentText)

    /** A merchant's (P2M) order: the amount, whom it is paid to, and the merchant's amounts. */
    fun toPaymentDto(response: PJHolderResponse): PaymentDTO = PaymentDTO(
        amount = response.amount,
        recipientName = response.register.getStore().description,
        pjInfo = PJInfo(
            netAmount = response.netAmount,
            grossAmount = response.amount,
            totalDiscountRate = response.totalDiscountRate,
            totalDiscount = response.totalDiscount,
            description = response.register.getDescription()
        )
    )

    /** A person's QR code link: the amount and whom it is paid to. */
    fun toPaymentDto(response: QrCodeInstructionsResponse): PaymentDTO =
        toPaymentDto(response.amount, response.destinationHolder)

    /** A decoded payment link: the amount and whom it is paid to. */
    fun toPaymentDto(response: LinkDecodeResponse): PaymentDTO =
        toPaymentDto(response.amount, response.destinationHolder)

    private fun toPaymentDto(amount: Double?, holder: DestinationHolderVO?) = PaymentDTO(
        amount = amount,
        bankAccount = holder?.bankAccount,
        recipientName = holder?.name,
        recipientDocument = holder?.documentNumber,
        entityType = holder?.entityType
    )

    /** A transfer paid with [paymentMethod]. */
    fun toPaymentDetails(payment: PaymentDTO, paymentMethod: PaymentMethodVO): PaymentDetailsDTO =
        ConfirmationPaymentMapper.toPaymentDetails(paymentMethod, payment, false)
}
