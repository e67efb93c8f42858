/*
 * Loads the customer's agreements list, with its accompanying message, from the repository.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.usecase

import br.com.daldadex.iti.reinsertionaftersales.data.repository.ReinsertionAfterSalesRepository
import br.com.daldadex.iti.reinsertionaftersales.domain.error.Failure
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementsAndMessageResponse
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

/**
 * The customer's agreements and the message that comes with them.
 */
class GetAgreementUseCase(private val repository: ReinsertionAfterSalesRepository) {

    /**
     * Declared as operator invoke so callers write useCase(). It takes no input and returns the
     * repository's Either as it is.
     */
    suspend operator fun invoke(): Either<Failure, AgreementsAndMessageResponse> = repository.getAgreementsList()
}
