/*
 * Wraps fetching the loan offer as a use case that needs no input, which is why its parameter type
 * is Unit.
 */
package br.com.daldadex.iti.feature.domain.usecases.offer

import br.com.daldadex.iti.feature.data.LoanOriginationRepository
import br.com.daldadex.iti.feature.domain.model.offer.LoanOriginationOfferDataResponse
import br.com.daldadex.iti.sdk.itiktxcore.domain.UseCase
import io.reactivex.Single

class LoanOriginationOfferUseCase(private val repository: LoanOriginationRepository) :
    UseCase<LoanOriginationOfferDataResponse, Unit> {
    /**
     * The params value is ignored: callers pass Unit and get the repository's offer Single back.
     */
    override fun execute(params: Unit): Single<LoanOriginationOfferDataResponse> {
        return repository.getOffer()
    }
}
