/*
 * Runs the repository's password authentication, subscribing on the io scheduler and emitting on
 * the Android main thread. The Any value only marks success, so callers react to onSuccess or
 * onError.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** Authenticates the customer before the physical card's password is shown. */
class AuthenticatePhysicalCardPasswordUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    fun execute(): Single<Any> =
        creditCardRepository.authenticatePhysicalCardPassword()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
