/*
 * Fetches the customer's renegotiations by delegating to the repository's getRenegotiations.
 */
package br.com.daldadex.iti.reinsertion.domain.usecase

import br.com.daldadex.iti.reinsertion.data.api.ReinsertionRepository
import br.com.daldadex.iti.reinsertion.domain.error.Failure
import br.com.daldadex.iti.reinsertion.domain.model.response.SectionsAndMessagesResponse
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

/**
 * The renegotiations the home and the offers are opened with.
 */
class GetRenegotiationsUseCase(private val repository: ReinsertionRepository) {

    /**
     * Returns the same response type as GetDebtsUseCase but comes from a different repository
     * call; it suspends, so call it from a coroutine.
     */
    suspend fun execute(): Either<Failure, SectionsAndMessagesResponse> = repository.getRenegotiations()
}
