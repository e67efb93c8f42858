/*
 * Confirms pending referral purchases remotely, then saves the server response and the confirmed
 * items locally.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.referral

import com.daldadex.iti.core.domain.SimpleUseCase
import com.daldadex.iti.features.creditcard.data.requests.PendingReferralConfirmationItem
import com.daldadex.iti.features.creditcard.data.requests.PendingReferralConfirmationRequest
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ConfirmPendingReferralPurchases @Inject constructor(
    private val remoteRepository: CreditCardRepository,
    private val localRepository: CreditCardLocalRepository
) : SimpleUseCase<Unit> {

    /**
     * Each map runs only after the step before it succeeds, so a failed remote call skips both
     * local saves. The next map discards the result of saveResponse, and each call gets a new
     * request wrapping items. Subscription happens on the io scheduler, and the result or error is
     * delivered on the Android main thread.
     */
    fun confirmPurchases(items: List<PendingReferralConfirmationItem>): Single<Unit> =
        remoteRepository.confirmReferralPurchases(PendingReferralConfirmationRequest(items))
            .map { response -> localRepository.saveResponse(response) }
            .map { localRepository.saveConfirmedPurchases(PendingReferralConfirmationRequest(items)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

}
