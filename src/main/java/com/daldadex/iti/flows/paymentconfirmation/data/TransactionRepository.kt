package com.daldadex.iti.flows.paymentconfirmation.data

import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionPaymentRequest
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionPaymentResponse
import io.reactivex.Single

/** The payment methods, limits and warnings the server offers for one payment. */
interface TransactionRepository {
    fun fetchTransactionPaymentInfo(
        request: TransactionPaymentRequest,
        transactionType: PaymentTransactionType?
    ): Single<TransactionPaymentResponse>
}
