/*
 * Wraps the repository's home-loan request as a use case that takes a home request object and
 * yields a home response.
 */
package br.com.daldadex.iti.feature.domain.usecases.home

import br.com.daldadex.iti.feature.data.LoanOriginationRepository
import br.com.daldadex.iti.feature.domain.model.home.LoanOriginationHomeRequest
import br.com.daldadex.iti.feature.domain.model.home.LoanOriginationHomeResponse
import br.com.daldadex.iti.sdk.itiktxcore.domain.UseCase
import io.reactivex.Single

class LoanOriginationHomeUseCase(private val repository: LoanOriginationRepository) :
    UseCase<LoanOriginationHomeResponse, LoanOriginationHomeRequest> {
    /**
     * Delegates straight to the repository, so any error in the Single reaches the subscriber
     * unhandled here.
     */
    override fun execute(params: LoanOriginationHomeRequest): Single<LoanOriginationHomeResponse> {
        return repository.getHomeLoan(params)
    }
}
