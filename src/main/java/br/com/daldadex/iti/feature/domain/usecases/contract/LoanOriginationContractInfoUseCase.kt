/*
 * Wraps the repository's contract-info lookup as a use case that takes a single string parameter.
 */
package br.com.daldadex.iti.feature.domain.usecases.contract

import br.com.daldadex.iti.feature.data.LoanOriginationRepository
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationContractInfoResponse
import br.com.daldadex.iti.sdk.itiktxcore.domain.UseCase
import io.reactivex.Single

class LoanOriginationContractInfoUseCase(private val repository: LoanOriginationRepository) :
    UseCase<LoanOriginationContractInfoResponse, String> {
    /**
     * Passes the string unchanged and returns the repository's Single as is, adding no mapping or
     * error handling.
     */
    override fun execute(params: String): Single<LoanOriginationContractInfoResponse> {
        return repository.getContractInfo(params)
    }
}
