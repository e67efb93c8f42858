/*
 * Reads the stored cancellation reason from CreditCardLocalRepository first and only then calls
 * authenticateCancellation, which takes no arguments, so the reason is not sent.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.cancellation

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** Authenticates the customer for the cancellation of the reason kept by SaveCancellationReason. */
class AuthenticateCancelCreditCard @Inject constructor(
    private val creditCardRepository: CreditCardRepository,
    private val creditCardLocalRepository: CreditCardLocalRepository
) {

    /**
     * The read acts as a gate: if getCancellationReason errors, flatMap is never reached and the
     * error goes to the subscriber on the main thread.
     */
    fun execute(): Single<Any> =
        creditCardLocalRepository.getCancellationReason()
            .flatMap { creditCardRepository.authenticateCancellation() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
