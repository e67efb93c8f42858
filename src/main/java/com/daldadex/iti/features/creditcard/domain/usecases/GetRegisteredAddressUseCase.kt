/*
 * Loads the customer's registered address from the credit card repository as a Single that
 * subscribes on the io scheduler and emits on the Android main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.data.model.UserRegisteredAddressResponse
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** The customer's registered (delivery) address. */
class GetRegisteredAddressUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * params is unused; callers pass Unit, and the response comes back unmapped.
     */
    fun execute(params: Unit): Single<UserRegisteredAddressResponse> =
        creditCardRepository.getRegisteredAddress()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
