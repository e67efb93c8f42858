/*
 * Cancels a scheduled Open Finance payment through the API and wraps the outcome in an Either
 * instead of throwing. It builds a request from the params, calls the API on the I/O dispatcher,
 * and returns the response as Right or any caught exception as Left.
 */
package com.daldadex.iti.features.payment.data

import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.core.provider.DispatcherProvider
import com.daldadex.iti.core.repository.Repository
import com.daldadex.iti.features.payment.data.model.OpenFinanceCancelScheduleRequest
import com.daldadex.iti.features.payment.data.model.openfinance.OpenFinanceCancelScheduleResponse
import com.daldadex.iti.features.payment.domain.api.OpenFinanceCancelApi
import javax.inject.Inject
import kotlinx.coroutines.withContext

class OpenFinanceCancelScheduleRepository @Inject constructor(
    private val openFinanceCancelApi: OpenFinanceCancelApi,
    private val dispatcherProvider: DispatcherProvider
) : Repository<CancelScheduleParams, Either<Throwable, OpenFinanceCancelScheduleResponse>> {

    override suspend fun load(params: CancelScheduleParams): Either<Throwable, OpenFinanceCancelScheduleResponse> {
        // Switches to the I/O dispatcher so the network call does not block the caller's
        // dispatcher.
        return withContext(dispatcherProvider.io()) {
            try {
                val request = OpenFinanceCancelScheduleRequest(consentId = params.endToEndId)
                val response = openFinanceCancelApi.cancelSchedule(request)
                Either.Right(response)
            } catch (e: Exception) {
                Either.Left(e)
            }
        }
    }
}
