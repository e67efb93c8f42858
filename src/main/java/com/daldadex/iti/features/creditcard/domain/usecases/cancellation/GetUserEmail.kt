/*
 * Requests the customer's UserEmailResponse from CreditCardRepository, with the call on io and the
 * answer on the main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.cancellation

import com.daldadex.iti.features.creditcard.data.model.UserEmailResponse
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** The e-mail the cancellation is confirmed to. */
class GetUserEmail @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * Any error from getUserEmail reaches the subscriber unchanged, on the main thread.
     */
    fun execute(): Single<UserEmailResponse> =
        creditCardRepository.getUserEmail()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
