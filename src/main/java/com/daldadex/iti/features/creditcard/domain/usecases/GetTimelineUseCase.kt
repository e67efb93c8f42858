/*
 * Fetches one page of the card's timeline from the credit card repository, subscribing on the io
 * scheduler and emitting on the Android main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.data.model.TimelineResponse
import com.daldadex.iti.features.creditcard.data.requests.TimelineRequest
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** One page of the card's timeline. */
class GetTimelineUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * Paging is driven only by the request; nothing is cached, so each call asks the repository
     * again.
     */
    fun execute(request: TimelineRequest): Single<TimelineResponse> =
        creditCardRepository.getTimeline(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
