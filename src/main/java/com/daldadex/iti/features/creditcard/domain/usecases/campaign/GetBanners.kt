/*
 * Asks CreditCardRepository for the BannersResponse and fixes the threads: the work runs on io and
 * the result arrives on the main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.campaign

import com.daldadex.iti.features.creditcard.data.model.dynamicviews.BannersResponse
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** The banners of the credit card home. */
class GetBanners @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * Errors from getBanners pass through untouched and reach onError on the main thread, with no
     * retry or fallback.
     */
    fun execute(): Single<BannersResponse> =
        creditCardRepository.getBanners()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
