package com.daldadex.iti.flows.paymentconfirmation.domain.mapper

import br.com.daldadex.iti.pix.core.data.dto.BankAccountVO
import br.com.daldadex.iti.pix.core.data.dto.InstallmentVO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDetailsDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO
import br.com.daldadex.iti.sdk.customviews.insertaccount.domain.AccountFormDTO
import com.daldadex.iti.data.models.BankAccountDTO
import com.daldadex.iti.domain.models.data.installment.InstallmentDTO

/** Builds the parts of a payment request from the payment being confirmed. */
object PaymentMapper {

    /** A transfer to the account typed on the account form: the account, and whom it goes to. */
    fun buildPayment(accountForm: AccountFormDTO): PaymentDTO = PaymentDTO(
        bankAccount = BankAccountVO(
            name = accountForm.name ?: accountForm.beneficiaryCompanyName,
            bankName = accountForm.bankName,
            accountType = accountForm.accountType,
            bankNumber = accountForm.bankCode,
            agency = accountForm.agency.orEmpty(),
            accountNumber = accountForm.account ?: accountForm.paymentAccount.orEmpty(),
            accountDigit = accountForm.digit.orEmpty()
        ),
        recipientName = accountForm.name ?: accountForm.beneficiaryCompanyName,
        recipientDocument = accountForm.document ?: accountForm.userName
    )

    /** The installments the user picked: how many, and the total they add up to. */
    fun toInstallmentDto(installment: InstallmentVO): InstallmentDTO =
        InstallmentDTO(quantity = installment.quantity ?: 0, totalAmount = installment.total ?: 0.0)

    /** The session's account as the payment's view of an account (an empty one when there is none). */
    fun toBankAccountVo(bankAccount: BankAccountDTO?): BankAccountVO = BankAccountVO(
        bankName = bankAccount?.bankName,
        accountType = bankAccount?.accountType,
        bankNumber = bankAccount?.bankNumber.orEmpty(),
        agency = bankAccount?.agency.orEmpty(),
        accountNumber = bankAccount?.accountNumber.orEmpty(),
        accountDigit = bankAccount?.accountDigit.orEmpty()
    )

    /** The account a transfer goes to, typed on a transfer form, as the payment's view of an account. */
    fun mapToBankAccount(bankAccount: com.daldadex.iti.domain.models.data.BankAccountVO): BankAccountVO = BankAccountVO(
        name = bankAccount.name,
        bankName = bankAccount.bankName,
        accountType = bankAccount.accountType,
        bankNumber = bankAccount.bankNumber,
        agency = bankAccount.agency,
        accountNumber = bankAccount.accountNumber,
        accountDigit = bankAccount.accountDigit,
        idBeneficiary = bankAccount.idBeneficiary
    )

    /** The method the user picked; the first one when none is marked. */
    fun firstPaymentMethod(paymentMethods: List<PaymentMethodVO>): PaymentMethodVO? =
        paymentMethods.firstOrNull { it.selected } ?: paymentMethods.firstOrNull()

    /** The details of a transfer paid with [paymentMethod]: its type and card, the message and the QR code. */
    fun toPaymentDetails(
        paymentMethod: PaymentMethodVO,
        payment: PaymentDTO,
        hasAssociatedPayer: Boolean
    ): PaymentDetailsDTO = PaymentDetailsDTO(
        type = paymentMethod.type,
        isSameOwner = payment.paymentDetails?.isSameOwner ?: false,
        paymentReason = payment.userMessage,
        paymentRequestId = payment.paymentDetails?.paymentRequestId,
        p2mOrderId = payment.pjInfo?.p2mOrderId,
        cardUuid = paymentMethod.uuid.takeIf { it.isNotEmpty() },
        qrCode = payment.paymentDetails?.qrCode
    )

    /** The details of a bill payment: the method's type and the quantity paid as its reason. */
    fun toBillPaymentDetails(
        payment: PaymentDTO,
        paymentMethods: List<PaymentMethodVO>?,
        formattedQuantity: String
    ): PaymentDetailsDTO {
        val method = paymentMethods?.let { firstPaymentMethod(it) }
        return PaymentDetailsDTO(
            type = method?.type,
            paymentReason = formattedQuantity.ifEmpty { payment.userMessage },
            p2mOrderId = payment.pjInfo?.p2mOrderId,
            cardUuid = method?.uuid?.takeIf { it.isNotEmpty() }
        )
    }
}
