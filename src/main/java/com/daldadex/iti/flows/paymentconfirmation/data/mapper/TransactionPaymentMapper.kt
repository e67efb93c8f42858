package com.daldadex.iti.flows.paymentconfirmation.data.mapper

import com.daldadex.iti.core.mapper.Mapper
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionPaymentResponse
import com.daldadex.iti.flows.paymentconfirmation.domain.TransactionInfoDTO

/**
 * Gson fills the answer without the constructor's defaults: a missing "transaction" or
 * "payment_methods" key arrives as null. This puts the defaults back.
 */
class TransactionPaymentMapper : Mapper<TransactionPaymentResponse, TransactionPaymentResponse> {

    @Suppress("SENSELESS_COMPARISON", "USELESS_ELVIS")
    override fun map(input: TransactionPaymentResponse): TransactionPaymentResponse = input.copy(
        transactionInfo = input.transactionInfo ?: TransactionInfoDTO(),
        paymentMethods = input.paymentMethods ?: emptyList()
    )
}
