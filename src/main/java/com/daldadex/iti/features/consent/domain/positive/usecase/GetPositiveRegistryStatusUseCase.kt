/*
 * Turns the repository's positive-registry lookup into a consent answer. A registered client
 * becomes Complete(Consented), an unregistered client becomes Error(NotConsented), and repository
 * errors pass through untouched.
 */
package com.daldadex.iti.features.consent.domain.positive.usecase

import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import com.daldadex.iti.features.consent.data.positive.repository.GetPositiveRegistryRepository
import javax.inject.Inject

class GetPositiveRegistryStatusUseCase @Inject constructor(
    private val repository: GetPositiveRegistryRepository
) {

    suspend fun getStatus(
        params: Params
    ): ConsentResult<ConsentSuccess.Consented> {

        return when (val result = repository.getPositiveRegistry(
            GetPositiveRegistryRepository.Params(params.clientId)
        )) {

            is ConsentResult.Complete -> {

                // Comparing with true also treats a null isRegistered as not registered.
                if (result.data.isRegistered == true) {
                    ConsentResult.Complete(ConsentSuccess.Consented)
                } else {
                    ConsentResult.Error(ConsentFailure.NotConsented)
                }
            }

            is ConsentResult.Error -> {
                // The original failure is kept, so callers can still tell, for example,
                // ConsentNotFound apart from other errors.
                result
            }
        }
    }

    data class Params(
        val clientId: String,
    )
}
