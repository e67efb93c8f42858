/*
 * Runs the effectuate call on the io dispatcher and returns its answer as Right; any thrown
 * Exception is caught and turned into a Left state, so failures reach the caller as values.
 */
package com.daldadex.iti.flows.paymentconfirmation.data

import br.com.daldadex.sdk.android.core.exception.BackendException
import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.core.model.BackendExceptionVO
import com.daldadex.iti.core.provider.DispatcherProvider
import com.daldadex.iti.core.repository.Repository
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse
import com.daldadex.iti.flows.paymentconfirmation.domain.PerformTransactionState
import com.daldadex.iti.flows.paymentconfirmation.domain.TransactionErrorType
import com.google.gson.Gson
import kotlinx.coroutines.withContext

/**
 * Effectuates the simulated payment. A backend error's code picks its [PerformTransactionState];
 * any other failure, or an unknown code, is a GenericError.
 */
internal class PerformPaymentRepository(
    private val transactionApi: TransactionApi,
    private val gson: Gson,
    private val dispatcherProvider: DispatcherProvider
) : Repository<EffectuatePaymentParams, Either<PerformTransactionState, PerformTransactionResponse>> {

    override suspend fun load(
        params: EffectuatePaymentParams
    ): Either<PerformTransactionState, PerformTransactionResponse> =
        withContext(dispatcherProvider.io()) {
            try {
                Either.Right(transactionApi.performPayment())
            } catch (exception: Exception) {
                Either.Left(exception.toPerformTransactionState())
            }
        }

    private fun Exception.toPerformTransactionState(): PerformTransactionState {
        // Only a BackendException carries an error body to read; any other exception gives a null
        // code.
        val errorCode = (this as? BackendException)?.let {
            // runCatching turns malformed JSON or any Gson failure into a null code, so the catch
            // block itself cannot throw here.
            runCatching { gson.fromJson(it.error.json, BackendExceptionVO::class.java)?.errorCode }.getOrNull()
        }
        // A null code is still passed to findByErrorCode, which decides what to do with it; only a
        // null result falls back to GenericError.
        return TransactionErrorType.findByErrorCode(errorCode)?.getTransactionErrorState()
            ?: PerformTransactionState.GenericError
    }
}
