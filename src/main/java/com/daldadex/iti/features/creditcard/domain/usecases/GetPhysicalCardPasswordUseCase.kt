/*
 * Fetches the physical card's password from the credit card repository as a Single that subscribes
 * on the io scheduler and emits on the Android main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.data.model.PhysicalCardPasswordResponse
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** Reads the physical card's password (after [AuthenticatePhysicalCardPasswordUseCase]). */
class GetPhysicalCardPasswordUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * The call itself does not authenticate; that step must already have run when this Single is
     * subscribed.
     */
    fun execute(): Single<PhysicalCardPasswordResponse> =
        creditCardRepository.getPhysicalCardPassword()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
