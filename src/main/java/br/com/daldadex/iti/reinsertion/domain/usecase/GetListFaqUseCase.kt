/*
 * Fetches the FAQ by passing the call straight to the repository; the caller gets either a Failure
 * or the FaqResponse, unchanged by this class.
 */
package br.com.daldadex.iti.reinsertion.domain.usecase

import br.com.daldadex.iti.reinsertion.data.api.ReinsertionRepository
import br.com.daldadex.iti.reinsertion.domain.error.Failure
import br.com.daldadex.iti.reinsertion.domain.model.response.FaqResponse
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

/**
 * The renegotiation FAQ.
 */
class GetListFaqUseCase(private val repository: ReinsertionRepository) {

    suspend fun execute(): Either<Failure, FaqResponse> = repository.getFaq()
}
