/*
 * Asks the credit card repository to update the physical card's delivery address, subscribing on
 * the io scheduler and emitting on the Android main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** Confirms the registered address as the physical card's delivery address. */
class PostUpdateAddressUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * params is unused and no address is sent; callers only check success or error.
     */
    fun execute(params: Unit): Single<Any> =
        creditCardRepository.updateDeliveryAddress()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
