/*
 * Sends the caller's SetupDueDateRequest, unchanged, through CreditCardRepository.setupDueDate and
 * returns the reply.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.data.model.SetupDueDateResponse
import com.daldadex.iti.features.creditcard.data.requests.SetupDueDateRequest
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** Sets the card's invoice due day. */
class SetupDueDateUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * subscribeOn moves the request to the io scheduler, and observeOn delivers the result or
     * error on the Android main thread, so subscribers can update views directly.
     */
    fun execute(request: SetupDueDateRequest): Single<SetupDueDateResponse> =
        creditCardRepository.setupDueDate(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
