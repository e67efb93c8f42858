/*
 * Fetches the physical card's delivery tracking from the credit card repository, subscribing on
 * the io scheduler and delivering on the Android main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.data.model.TrackingPhysicalCardResponse
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** Where the physical card's delivery is. */
class GetPhysicalCardTrackingStatusUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * Called on the object itself, as useCase(); each call asks the repository again.
     */
    operator fun invoke(): Single<TrackingPhysicalCardResponse> =
        creditCardRepository.getPhysicalCardTracking()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
