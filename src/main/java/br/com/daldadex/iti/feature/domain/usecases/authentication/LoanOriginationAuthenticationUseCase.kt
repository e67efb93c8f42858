package br.com.daldadex.iti.feature.domain.usecases.authentication

import br.com.daldadex.iti.feature.data.LoanOriginationRepository
import br.com.daldadex.iti.feature.domain.model.authentication.LoanOriginationAuthenticationResponse
import br.com.daldadex.iti.feature.features.authentication.LoanOriginationAuthenticationParams
import br.com.daldadex.iti.sdk.itiktxcore.domain.UseCase
import io.reactivex.SingleSource

/**
 * The returned SingleSource<*> carries no element type, unlike the declared UseCase<Any, …>.
 */
class LoanOriginationAuthenticationUseCase(
    private val repository: LoanOriginationRepository
) : UseCase<Any, LoanOriginationAuthenticationParams> {

    // The response itself is not used; only the request carried by the params is sent on
    fun onAuthenticationResponse(
        params: LoanOriginationAuthenticationParams,
        response: LoanOriginationAuthenticationResponse
    ): SingleSource<*> {
        // Repository errors are not caught here and reach the caller through the returned source.
        return repository.effectCreditProposal(params.effectCreditProposalRequest)
    }
}
