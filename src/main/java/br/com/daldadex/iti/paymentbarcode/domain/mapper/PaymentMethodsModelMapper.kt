/*
 * Converts the payment methods response into PaymentMethodsModel: transaction info, the available
 * payment methods, feature toggles and card transaction limits. toPaymentMethodsModel drives the
 * mapping, and each private helper maps one nested level: methods, installments, loan details,
 * fees and fee details. List mappings keep the response order, and an empty list maps to an empty
 * list. Nullable toggles default to false and missing limit amounts to 0.0, while optional loan,
 * fee and fee detail data stays null.
 */
package br.com.daldadex.iti.paymentbarcode.domain.mapper

import br.com.daldadex.iti.paymentbarcode.data.response.PaymentBarcodeFeeDetailsResponse
import br.com.daldadex.iti.paymentbarcode.data.response.PaymentBarcodeFeeResponse
import br.com.daldadex.iti.paymentbarcode.data.response.PaymentBarcodeInstallmentResponse
import br.com.daldadex.iti.paymentbarcode.data.response.PaymentBarcodeLimitsDataResponse
import br.com.daldadex.iti.paymentbarcode.data.response.PaymentBarcodeLoanDetailsResponse
import br.com.daldadex.iti.paymentbarcode.data.response.PaymentBarcodePaymentMethodDetailsResponse
import br.com.daldadex.iti.paymentbarcode.data.response.PaymentMethodsResponse
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodePaymentMethodDetailsModel
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodePaymentMethodFeeDetailsModel
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodePaymentMethodFeeModel
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodePaymentMethodInstallmentModel
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodePaymentMethodLoanDetailsModel
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentMethodsModel
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentMethodsTransactionInfoModel
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentMethodsTransactionLimitsCardsModel

class PaymentMethodsModelMapper {

    /**
     * Transaction info is renamed as it is copied: its value becomes amount and its type becomes
     * message. Each nullable toggle counts as false, so a null toggleBlockPaymentCard gives
     * blockPaymentWithCard = false, and likewise for the bank account and card-only flags.
     */
    fun toPaymentMethodsModel(paymentMethodsResponse: PaymentMethodsResponse): PaymentMethodsModel {
        return paymentMethodsResponse.run {
            PaymentMethodsModel(
                transaction = PaymentMethodsTransactionInfoModel(
                    amount = paymentBarcodeTransactionInfo.value,
                    message = paymentBarcodeTransactionInfo.type
                ),
                paymentMethods = mapPaymentMethodDetails(paymentBarcodePaymentMethods),
                paymentOrderId = paymentOrderId,
                blockPaymentWithCard = toggleBlockPaymentCard ?: false,
                blockPaymentWithBankAccount = blockPaymentBankAccount ?: false,
                paymentMethodCardWarningMessage = warningMessage,
                onlyItiCardAllowed = toggleOnlyItiCard ?: false,
                addCreditCardButtonEnabled = addCreditCardButtonEnabled,
                transactionLimitWithCards = mapTransactionLimits(transactionLimitCards),
                statusCard = statusCard,
                addCardManagement = addCardManagement,
                tagAnalyticsPageName = tagAnalyticsPageName
            )
        }
    }

    /**
     * Produces one model per response entry, in the same order. The installment list is always
     * mapped, while loan details and fee are mapped only when present and are otherwise null.
     */
    private fun mapPaymentMethodDetails(list: List<PaymentBarcodePaymentMethodDetailsResponse>) =
        list.map {
            it.run {
                PaymentBarcodePaymentMethodDetailsModel(
                    type = type,
                    issuerCard = issuerCard,
                    value = value,
                    status = status,
                    defaultCard = defaultCard,
                    cardStatus = cardStatus,
                    creationDate = creationDate,
                    last4Digits = last4Digits,
                    network = network,
                    printedName = printedName,
                    uuid = uuid,
                    selected = selected,
                    cardName = cardName,
                    cardColor = cardColor,
                    docNumber = docNumber,
                    expirationDate = expirationDate,
                    verified = verified,
                    canBeParcelled = canBeParcelled,
                    paymentOrderId = paymentOrderId,
                    installmentList = mapInstallments(paymentBarcodeInstallmentList),
                    loanDetails = paymentBarcodeLoanDetails?.let { mapLoanDetails(it) },
                    fee = paymentBarcodeFee?.let { mapFee(it) }
                )
            }
        }

    /**
     * The limits object and each amount may be null, and every null becomes 0.0. For example, a
     * null response yields amountLimit 0.0 and amountInUse 0.0, and a response with only
     * amountLimit 500.0 yields 500.0 and 0.0.
     */
    private fun mapTransactionLimits(response: PaymentBarcodeLimitsDataResponse?): PaymentMethodsTransactionLimitsCardsModel {
        return response.run {
            PaymentMethodsTransactionLimitsCardsModel(
                amountLimit = response?.amountLimit ?: 0.0,
                amountInUse = response?.amountInUse ?: 0.0,
            )
        }
    }

    /**
     * Copies each installment option field by field, including iof and spread, without recomputing
     * any amount.
     */
    private fun mapInstallments(list: List<PaymentBarcodeInstallmentResponse>) = list.map { installments ->
        installments.run {
            PaymentBarcodePaymentMethodInstallmentModel(
                quantity = quantity,
                amount = amount,
                totalAmount = totalAmount,
                subAmount = subAmount,
                iof = iof,
                spread = spread

            )
        }
    }

    /**
     * Loan terms such as the installment count, installment value and monthly interest rate are
     * copied as received, with no calculation.
     */
    private fun mapLoanDetails(response: PaymentBarcodeLoanDetailsResponse) =
        response.run {
            PaymentBarcodePaymentMethodLoanDetailsModel(
                transactionId = transactionId,
                installmentQuantity = installmentQuantity,
                installmentValue = installmentValue,
                totalInstallmentValue = totalInstallmentValue,
                rateInterestPerMonth = rateInterestPerMonth
            )
        }

    /**
     * A null feeDetails stays null rather than becoming an empty list, so callers can tell absent
     * details from an empty breakdown.
     */
    private fun mapFee(response: PaymentBarcodeFeeResponse) =
        response.run {
            PaymentBarcodePaymentMethodFeeModel(
                totalPercentageTaxes = totalPercentageTaxes,
                totalFeeValues = totalFeeValues,
                totalAmount = totalAmount,
                feeDetails = response.feeDetails?.let { mapFeeDetails(it) }
            )
        }

    /**
     * Each fee detail keeps its tax type, percentage, value and chargeCustomer flag, in response
     * order.
     */
    private fun mapFeeDetails(list: List<PaymentBarcodeFeeDetailsResponse>) =
        list.map {
            it.run {
                PaymentBarcodePaymentMethodFeeDetailsModel(
                    taxType = taxType,
                    taxPercentage = taxPercentage,
                    value = value,
                    chargeCustomer = chargeCustomer
                )
            }
        }
}
