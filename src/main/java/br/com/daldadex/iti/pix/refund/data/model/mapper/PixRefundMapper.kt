/*
 * Converts Pix refund data between domain objects and network DTOs. Outgoing, a PixRefundBO
 * becomes a SimulatePixRefundRequest by mapping its holders, their bank accounts and its refund
 * details. Incoming, a PixRefundResponse becomes a SuccessfulPixRefundBO the same way. Every
 * function passes values positionally, so the argument order must match the target constructor's
 * parameter order.
 */
package br.com.daldadex.iti.pix.refund.data.model.mapper

import br.com.daldadex.iti.pix.refund.data.dto.BankAccount
import br.com.daldadex.iti.pix.refund.data.dto.Holder
import br.com.daldadex.iti.pix.refund.data.dto.PixRefundResponse
import br.com.daldadex.iti.pix.refund.data.dto.RefundDetails
import br.com.daldadex.iti.pix.refund.data.dto.RefundDetailsResponse
import br.com.daldadex.iti.pix.refund.data.dto.SimulatePixRefundRequest
import br.com.daldadex.iti.pix.refund.domain.model.BankAccountBO
import br.com.daldadex.iti.pix.refund.domain.model.HolderBO
import br.com.daldadex.iti.pix.refund.domain.model.PixRefundBO
import br.com.daldadex.iti.pix.refund.domain.model.RefundDetailsBO
import br.com.daldadex.iti.pix.refund.domain.model.SuccessfulPixRefundBO
import br.com.daldadex.iti.pix.refund.domain.model.SuccessfulRefundDetailsBO

/**
 * Nested objects go through the helper extensions below, while transaction type, amount and
 * coordinates are copied unchanged.
 */
fun PixRefundBO.toSimulatePixRefundRequest(): SimulatePixRefundRequest {
    return SimulatePixRefundRequest(
        transactionType,
        amount,
        sourceHolderBO.toHolder(),
        destinationHolderBO.toHolder(),
        refundDetailsBO.toRefundDetails(),
        latitude,
        longitude
    )
}

fun HolderBO.toHolder() = Holder(
    bankAccountBO.toBankAccount(),
    name,
    documentNumber
)

fun BankAccountBO.toBankAccount() = BankAccount(
    ispb,
    type,
    branch,
    accountNumber,
    checkDigit
)

fun RefundDetailsBO.toRefundDetails() = RefundDetails(
    endToEndId,
    reasonDescription,
    transactionId,
    originalAmount.toString()
)

fun PixRefundResponse.toSuccessfulPixRefund(): SuccessfulPixRefundBO = SuccessfulPixRefundBO(
    authorizationId,
    eventDate,
    type,
    amount,
    authentication,
    sourceHolder.toHolderBO(),
    destinationHolder.toHolderBO(),
    refundDetails.toSuccessfulRefundDetails()
)

fun Holder.toHolderBO() = HolderBO(
    bankAccount.toBankAccountBO(),
    name,
    documentNumber
)

fun BankAccount.toBankAccountBO() = BankAccountBO(
    ispb,
    type,
    branch,
    accountNumber,
    checkDigit
)

/**
 * Only the available return amount and the return reason are kept from the response details.
 */
fun RefundDetailsResponse.toSuccessfulRefundDetails() = SuccessfulRefundDetailsBO(
    availableReturnAmount,
    returnReason
)
