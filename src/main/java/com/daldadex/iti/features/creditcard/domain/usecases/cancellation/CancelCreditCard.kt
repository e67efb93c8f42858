/*
 * Reads the stored CancellationReason and passes it to CreditCardRepository.cancelAccount, with
 * the remote call on io and the result delivered on the main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.cancellation

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** Cancels the credit card for the reason that the customer gave (kept by SaveCancellationReason). */
class CancelCreditCard @Inject constructor(
    private val creditCardRepository: CreditCardRepository,
    private val creditCardLocalRepository: CreditCardLocalRepository
) {

    /**
     * flatMap starts the cancel request only after the local read succeeds, and a failed read ends
     * the chain with that error before any request is made.
     */
    fun execute(): Single<Any> =
        creditCardLocalRepository.getCancellationReason()
            .flatMap { reason -> creditCardRepository.cancelAccount(reason) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
