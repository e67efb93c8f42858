package br.com.daldadex.iti.feature.domain.usecases.authentication

import br.com.daldadex.iti.feature.data.LoanOriginationRepository
import br.com.daldadex.iti.feature.domain.model.authentication.LoanOriginationAuthenticationResponse
import br.com.daldadex.iti.feature.features.authentication.LoanOriginationAuthenticationParams
import br.com.daldadex.iti.sdk.itiktxcore.domain.UseCase
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * The returned SingleSource<*> carries no element type, unlike the declared UseCase<Any, …>.
 */
class LoanOriginationAuthenticationUseCase(
    private val repository: LoanOriginationRepository
) : UseCase<Any, LoanOriginationAuthenticationParams> {

    /** Authenticates the proposal, then effects it with the request the params carry. */
    override fun execute(params: LoanOriginationAuthenticationParams): Single<Any> =
        repository.getAuthentication(params.authenticationRequest)
            .flatMap { response ->
                @Suppress("UNCHECKED_CAST")
                Single.wrap(onAuthenticationResponse(params, response) as SingleSource<Any>)
            }

    // The response itself is not used; only the request carried by the params is sent on
    fun onAuthenticationResponse(
        params: LoanOriginationAuthenticationParams,
        response: LoanOriginationAuthenticationResponse
    ): SingleSource<*> {
        // Repository errors are not caught here and reach the caller through the returned source.
        return repository.getEffectCreditProposal(params.effectCreditProposalRequest)
    }
}
