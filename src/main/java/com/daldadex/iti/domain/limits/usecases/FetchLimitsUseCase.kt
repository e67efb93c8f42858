/*
 * Fetches the client's limits in two steps: the source holder is built from the signed-in client,
 * and that result becomes the LimitsRequest sent to LimitsRepository.
 */
package com.daldadex.iti.domain.limits.usecases

import com.daldadex.iti.data.limits.LimitsRepository
import com.daldadex.iti.domain.models.data.limits.LimitsRequest
import com.daldadex.iti.domain.models.data.limits.LimitsResponse
import io.reactivex.Single

/** The client's limits, asked for the client's source holder. */
class FetchLimitsUseCase(
    private val limitsRepository: LimitsRepository,
    private val getClientDataAndCreateSourceHolderUseCase: GetClientDataAndCreateSourceHolderUseCase
) {
    /**
     * flatMap chains the calls, so an error building the source holder ends the Single before any
     * limits request is made.
     */
    fun execute(): Single<List<LimitsResponse>> =
        getClientDataAndCreateSourceHolderUseCase.execute().flatMap { sourceHolder ->
            limitsRepository.fetchLimits(LimitsRequest(sourceHolder = sourceHolder))
        }
}
