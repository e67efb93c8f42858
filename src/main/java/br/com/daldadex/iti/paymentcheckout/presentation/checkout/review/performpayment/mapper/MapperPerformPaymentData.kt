/*
 * Maps domain checkout entities into perform-payment models and layers presentation data onto the
 * resulting PaymentDetailsPerformPayment. Destination holders, addresses and payment details are
 * converted first. Copy-based helpers then add QR code details, credentials, payment method, order
 * id and adjusted amounts, each returning a new value that callers must keep. Helpers that take
 * nullable details return null when given null.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.mapper

import br.com.daldadex.iti.paymentcheckout.domain.entity.Address
import br.com.daldadex.iti.paymentcheckout.domain.entity.AddressPerformPayment
import br.com.daldadex.iti.paymentcheckout.domain.entity.BankAccount
import br.com.daldadex.iti.paymentcheckout.domain.entity.BankAccountPerformPayment
import br.com.daldadex.iti.paymentcheckout.domain.entity.DestinationHolder
import br.com.daldadex.iti.paymentcheckout.domain.entity.DestinationHolderPerformPayment
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentDetails
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentDetailsPerformPayment
import br.com.daldadex.iti.paymentcheckout.domain.entity.QrCodeDetails
import br.com.daldadex.iti.paymentcheckout.domain.entity.QrCodeDetailsPerformPayment
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.entity.PaymentDetailsCredentials
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.entity.PaymentMethodCredentials

/**
 * A null key gives a null keyType and keyValue, while the bank account is always converted through
 * the private helper below.
 */
fun DestinationHolder.toDestinationHolderPerformPayment() =
    DestinationHolderPerformPayment(
        name = name,
        entityType = entityType.character,
        documentNumber = documentNumber,
        type = type,
        keyType = key?.type?.name,
        keyValue = key?.value,
        phoneNumber = phoneNumber,
        bankAccount = bankAccount.toBankAccountPerformPayment(),
    )

/**
 * Only reachable through the destination holder mapping; branchNumber is passed on as branch.
 */
private fun BankAccount.toBankAccountPerformPayment() =
    BankAccountPerformPayment(
        bankCode = bankCode,
        branch = branchNumber,
        accountNumber = accountNumber,
        accountType = accountType,
        accountDigit = accountDigit,
    )

/**
 * Copies only balance, ownership flag and type; order id, payment method and QR code fields are
 * set by the helpers below.
 */
fun PaymentDetails.toPaymentDetailsPerformPayment() =
    PaymentDetailsPerformPayment(
        balance = balance,
        isSameOwnership = isSameOwnership,
        type = type,
    )

fun QrCodeDetails.mergeQrCodeDetails(paymentDetailsPerformPayment: PaymentDetailsPerformPayment?): PaymentDetailsPerformPayment? {
    // When there are no details this returns null rather than building new ones, so the QR data is
    // dropped; a null reusable becomes false and modalityType is reduced to its value.
    return paymentDetailsPerformPayment?.copy(
        qrCodeDetails = QrCodeDetailsPerformPayment(
            allowsChange = allowsAdjustingAmount,
            originalAmount = originalAmount,
            additionalInfo = additionalInfo,
            qrCodeDebtorName = qrCodeDebtorName,
            qrCodeDebtorDocument = qrCodeDebtorDocument,
            requestedInfoFromPayer = requestedInfoFromPayer,
            revision = revision,
            status = status,
            chargeType = chargeType,
            qrCodeTypeValue = qrCodeTypeValue,
            discountAmount = discount,
            reductionAmount = reduction,
            interestAmount = interest,
            fineAmount = fine,
            totalAmount = total,
            dueDate = dueDate,
            modalityType = modalityType?.value,
            payableAfterDueDate = payableAfterDueDate,
            reusable = reusable ?: false,
            txId = txId
        )
    )
}

fun PaymentDetailsCredentials.setCredentials(paymentDetailsPerformPayment: PaymentDetailsPerformPayment): PaymentDetailsPerformPayment {
    // Both fields are written even when null, so credentials with a null balance clear the balance
    // taken from PaymentDetails.
    return paymentDetailsPerformPayment.copy(
        balance = balance,
        orderId = orderId
    )
}

fun PaymentMethodCredentials.setPaymentMethod(paymentDetailsPerformPayment: PaymentDetailsPerformPayment): PaymentDetailsPerformPayment {
    // As with setCredentials, null fields replace existing ones, and this type overwrites the type
    // copied from PaymentDetails.
    return paymentDetailsPerformPayment.copy(
        type = type,
        cardUuid = cardUuid,
        feeAmount = feeAmount
    )
}

fun paymentOrderIdHasText(
    paymentOrderId: String,
    paymentDetailsPerformPayment: PaymentDetailsPerformPayment?
): PaymentDetailsPerformPayment? {
    // An empty id is stored as null: "" gives null and "A1" gives "A1"; null details stay null.
    return paymentDetailsPerformPayment?.copy(paymentOrderId = paymentOrderId.takeIf { it.isNotEmpty() })
}

/**
 * Copies street, number, complement and zip code field by field.
 */
fun Address.toAddressPerformPayment() =
    AddressPerformPayment(
        street = street,
        number = number,
        complement = complement,
        zipCode = zipCode,
    )

fun PaymentDetailsPerformPayment?.setTotalPrice(
    discountValue: Double?, reductionValue: Double?, interestValue: Double?, fineValue: Double?,
    totalValue: Double?
): PaymentDetailsPerformPayment? {
    // Only the QR code amounts change. If the receiver or its qrCodeDetails is null, nothing is
    // added, so totals take effect only after mergeQrCodeDetails has attached QR details.
    return this?.copy(
        qrCodeDetails = this.qrCodeDetails?.copy(
            discountAmount = discountValue,
            reductionAmount = reductionValue,
            interestAmount = interestValue,
            fineAmount = fineValue,
            totalAmount = totalValue,
        )
    )
}
