/*
 * Fetches one agreement's details by passing the request straight to the repository, with no work
 * of its own in between.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.usecase

import br.com.daldadex.iti.reinsertionaftersales.data.repository.ReinsertionAfterSalesRepository
import br.com.daldadex.iti.reinsertionaftersales.domain.error.Failure
import br.com.daldadex.iti.reinsertionaftersales.domain.model.request.AgreementDetailsRequest
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementDetailsResponse
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

/**
 * The details (current installment, installments, agreement) of one agreement.
 */
class AgreementDetailsUseCase(private val repository: ReinsertionAfterSalesRepository) {

    /**
     * The repository's Either comes back unchanged: a Failure on the left, the details answer on
     * the right. The caller decides how each side reaches the screen.
     */
    suspend fun execute(request: AgreementDetailsRequest): Either<Failure, AgreementDetailsResponse> =
        repository.getAgreementDetails(request)
}
