/*
 * Validates a payment against its limit through TransactionApi.validateSingleLimit, running on the
 * IO dispatcher. A successful response is wrapped in Either.Right. Any exception becomes
 * Either.Left: a BackendFailure carrying the error code taken from errorDetails, or
 * Failure.Unknown when that code is null or blank. Callers therefore check Left or Right instead
 * of catching exceptions.
 */
package com.daldadex.iti.flows.paymentconfirmation.data

import com.daldadex.iti.core.extensions.errorDetails
import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.core.provider.DispatcherProvider
import com.daldadex.iti.core.repository.Repository
import com.daldadex.iti.flows.paymentconfirmation.domain.LimitsValidateResponse
import com.daldadex.iti.flows.paymentconfirmation.domain.network.Failure
import kotlinx.coroutines.withContext

internal class FetchLimitsValidate(
    private val transactionApi: TransactionApi,
    private val dispatcherProvider: DispatcherProvider
) : Repository<FetchLimitsValidateParams, Either<Failure, LimitsValidateResponse>> {

    override suspend fun load(params: FetchLimitsValidateParams): Either<Failure, LimitsValidateResponse> {
        return withContext(dispatcherProvider.io()) {
            try {
                // The request's scheduleDate is passed as a separate argument alongside the
                // request itself.
                val response: LimitsValidateResponse = transactionApi.validateSingleLimit(
                    params.request, params.request.scheduleDate
                )
                Either.Right(response)
            } catch (exception: Exception) {
                val errorMessage = exception.errorDetails().errorCode
                // An error code of null, "" or "   " all map to Failure.Unknown.
                val failure = if (errorMessage.isNullOrBlank()) Failure.Unknown
                else Failure.BackendFailure(errorMessage)
                Either.Left(failure)
            }
        }
    }
}
