/*
 * Posts the customer's feedback to the credit card repository, subscribing on the io scheduler and
 * completing on the Android main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.data.requests.FeedbackSendRequest
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** Sends the customer's feedback on the credit card request. */
class SendRequestFeedbackUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * Success carries Unit, so subscribers only learn whether the send worked.
     */
    fun execute(request: FeedbackSendRequest): Single<Unit> =
        creditCardRepository.sendFeedback(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
