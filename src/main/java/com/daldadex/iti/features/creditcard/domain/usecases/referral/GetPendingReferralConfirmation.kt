/*
 * Exposes the pending referral stored in the local credit card repository as a Single; it adds no
 * network call or threading, so callers choose the schedulers for the read.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.referral

import com.daldadex.iti.core.domain.SimpleUseCase
import com.daldadex.iti.features.creditcard.data.model.referral.PendingReferralResponse
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import io.reactivex.Single
import javax.inject.Inject

class GetPendingReferralConfirmation @Inject constructor(
    private val repository: CreditCardLocalRepository
) : SimpleUseCase<PendingReferralResponse> {

    fun getPendingReferralConfirmation(): Single<PendingReferralResponse> =
        repository.getPendingReferral()
}
