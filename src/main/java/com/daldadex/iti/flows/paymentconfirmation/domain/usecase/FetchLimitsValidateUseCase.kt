/*
 * Wraps a LimitsValidateRequest into FetchLimitsValidateParams and returns the repository's Either
 * unchanged, with a Failure on the left and the LimitsValidateResponse on the right.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain.usecase

import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.core.repository.Repository
import com.daldadex.iti.flows.paymentconfirmation.data.FetchLimitsValidateParams
import com.daldadex.iti.flows.paymentconfirmation.data.models.LimitsValidateRequest
import com.daldadex.iti.flows.paymentconfirmation.domain.LimitsValidateResponse
import com.daldadex.iti.flows.paymentconfirmation.domain.network.Failure

/** Asks whether the payment fits the user's single-transaction limit. */
class FetchLimitsValidateUseCase(
    private val repository: Repository<FetchLimitsValidateParams, Either<Failure, LimitsValidateResponse>>
) {
    /**
     * Suspends for the repository load, so it must run in a coroutine; no mapping or retry happens
     * here.
     */
    suspend fun execute(request: LimitsValidateRequest): Either<Failure, LimitsValidateResponse> =
        repository.load(FetchLimitsValidateParams(request))
}
