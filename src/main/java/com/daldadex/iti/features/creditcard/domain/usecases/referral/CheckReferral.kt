/*
 * Reads the locally stored pending referral request and passes it to the remote repository's
 * referral check, emitting its response.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.referral

import com.daldadex.iti.core.domain.SimpleUseCase
import com.daldadex.iti.features.creditcard.data.model.referral.ReferralCheckResponse
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import javax.inject.Inject

class CheckReferral @Inject constructor(
    private val repository: CreditCardRepository,
    private val localRepository: CreditCardLocalRepository
) : SimpleUseCase<ReferralCheckResponse> {

    /**
     * A local read error ends the chain before any network call; no schedulers are set, so callers
     * pick the threads.
     */
    fun checkReferralStatus(): Single<ReferralCheckResponse> =
        localRepository.getPendingReferralRequest()
            .flatMap { request ->
                repository.checkReferral(request)
            }
}
