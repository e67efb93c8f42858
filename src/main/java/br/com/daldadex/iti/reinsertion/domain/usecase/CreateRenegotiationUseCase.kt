/*
 * Passes the request straight to the repository and returns its Either unchanged. It yields a
 * Failure, or the response with the attempt status and an optional bank slip.
 */
package br.com.daldadex.iti.reinsertion.domain.usecase

import br.com.daldadex.iti.reinsertion.data.api.ReinsertionRepository
import br.com.daldadex.iti.reinsertion.domain.error.Failure
import br.com.daldadex.iti.reinsertion.domain.model.request.RenegotiationIntentionRequest
import br.com.daldadex.iti.reinsertion.domain.model.response.RenegotiationIntentionResponse
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

/**
 * Sends the customer's intention to renegotiate with the selected proposal.
 */
class CreateRenegotiationUseCase(private val repository: ReinsertionRepository) {

    suspend fun execute(request: RenegotiationIntentionRequest): Either<Failure, RenegotiationIntentionResponse> = repository.createRenegotiation(request)
}
