/*
 * Decodes a Pix QR code request through TransactionApi.decodePixQrCode, running on the IO
 * dispatcher. A successful response is wrapped in Either.Right. Any thrown exception is turned
 * into Either.Left: a BackendFailure with the error code from errorDetails, or Failure.Unknown
 * when the code is null or blank.
 */
package com.daldadex.iti.flows.paymentconfirmation.data

import com.daldadex.iti.core.extensions.errorDetails
import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.core.provider.DispatcherProvider
import com.daldadex.iti.core.repository.Repository
import com.daldadex.iti.flows.paymentconfirmation.domain.PixQrCodeResponse
import com.daldadex.iti.flows.paymentconfirmation.domain.network.Failure
import kotlinx.coroutines.withContext

internal class FetchPixQrCodeInstructions(
    private val transactionApi: TransactionApi,
    private val dispatcherProvider: DispatcherProvider
) : Repository<FetchPixQrCodeInstructionsParams, Either<Failure, PixQrCodeResponse>> {

    override suspend fun load(params: FetchPixQrCodeInstructionsParams): Either<Failure, PixQrCodeResponse> {
        return withContext(dispatcherProvider.io()) {
            try {
                // The request is forwarded without changes, and the decoded response is returned
                // as is.
                val response = transactionApi.decodePixQrCode(params.request)
                Either.Right(response)
            } catch (exception: Exception) {
                val errorMessage = exception.errorDetails().errorCode
                val failure = if (errorMessage.isNullOrBlank()) {
                    Failure.Unknown
                } else {
                    Failure.BackendFailure(errorMessage)
                }
                Either.Left(failure)
            }
        }
    }

}
