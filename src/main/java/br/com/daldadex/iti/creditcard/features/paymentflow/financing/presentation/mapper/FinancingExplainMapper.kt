/*
 * Copies a payment info response into explain view data, taking status, current balance and
 * payment options from the response and the input value, long-overdue flag and automatic debit
 * flag from the caller's arguments.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.mapper

import br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.model.FinancingExplainViewData
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentInfoResponse

internal object FinancingExplainMapper {

    fun toExplainViewData(
        response: PaymentInfoResponse,
        inputValue: Double,
        isLongOverdue: Boolean,
        automaticDebitAllowed: Boolean
    ) =
        FinancingExplainViewData(response.status,
            inputValue,
            response.customerCurrentBalance,
            isLongOverdue,
            response.paymentOptions,
            automaticDebitAllowed)
}
