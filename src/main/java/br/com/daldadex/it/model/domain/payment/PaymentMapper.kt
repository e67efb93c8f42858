package br.com.daldadex.it.model.domain.payment

import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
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

    /** A transfer paid with [paymentMethod]. */
    fun toPaymentDetails(payment: PaymentDTO, paymentMethod: PaymentMethodVO): PaymentDetailsDTO =
        ConfirmationPaymentMapper.toPaymentDetails(paymentMethod, payment, false)
}
