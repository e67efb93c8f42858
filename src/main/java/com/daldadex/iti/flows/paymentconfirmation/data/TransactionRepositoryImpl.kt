/*
 * Fetches a payment's info with the transaction type's name as the transaction_type header, then
 * runs the answer through TransactionPaymentMapper, so missing transaction info and payment
 * methods become empty defaults.
 */
package com.daldadex.iti.flows.paymentconfirmation.data

import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import com.daldadex.iti.flows.paymentconfirmation.data.mapper.TransactionPaymentMapper
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionPaymentRequest
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionPaymentResponse
import io.reactivex.Single

class TransactionRepositoryImpl(
    private val transactionApi: TransactionApi,
    private val mapper: TransactionPaymentMapper
) : TransactionRepository {

    override fun fetchTransactionPaymentInfo(
        request: TransactionPaymentRequest,
        transactionType: PaymentTransactionType?
    ): Single<TransactionPaymentResponse> =
        transactionApi.fetchTransactionPaymentInfo(request, transactionType?.name).map(mapper::map)
}
