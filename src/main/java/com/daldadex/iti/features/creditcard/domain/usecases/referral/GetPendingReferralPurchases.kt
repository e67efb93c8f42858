/*
 * Fetches pending referral purchases from the remote repository and delivers them on the Android
 * main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.referral

import com.daldadex.iti.core.domain.SimpleUseCase
import com.daldadex.iti.features.creditcard.data.model.referral.PendingReferralItemsResponse
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetPendingReferralPurchases @Inject constructor(
    private val repository: CreditCardRepository
) : SimpleUseCase<PendingReferralItemsResponse> {

    /**
     * Subscribing on the io scheduler keeps the request off the main thread; success or error is
     * delivered on the main thread.
     */
    fun getPendingReferralPurchases(): Single<PendingReferralItemsResponse> =
        repository.getPendingReferralPurchases()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
