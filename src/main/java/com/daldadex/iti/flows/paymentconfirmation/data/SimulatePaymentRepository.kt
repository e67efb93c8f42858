/*
 * Runs the simulate call on the io dispatcher and wraps the untyped answer in
 * TransactionResult.Success inside Right. A thrown Exception is not inspected here: it is kept
 * whole in TransactionResult.Error inside Left, so whoever reads the result decides what the
 * failure means.
 */
package com.daldadex.iti.flows.paymentconfirmation.data

import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.core.provider.DispatcherProvider
import com.daldadex.iti.core.repository.Repository
import com.daldadex.iti.flows.paymentconfirmation.data.models.TransactionResult
import kotlinx.coroutines.withContext

/** Sends the payment to be simulated; the server keeps it for the effectuate call. */
internal class SimulatePaymentRepository(
    private val transactionApi: TransactionApi,
    private val dispatcherProvider: DispatcherProvider
) : Repository<SimulatePaymentRepositoryParams, Either<TransactionResult.Error, TransactionResult.Success<Any>>> {

    override suspend fun load(
        params: SimulatePaymentRepositoryParams
    ): Either<TransactionResult.Error, TransactionResult.Success<Any>> =
        withContext(dispatcherProvider.io()) {
            try {
                Either.Right(TransactionResult.Success(transactionApi.simulatePayment(params.request)))
            } catch (exception: Exception) {
                // Unlike PerformPaymentRepository, no error code is read here.
                Either.Left(TransactionResult.Error(exception))
            }
        }
}
