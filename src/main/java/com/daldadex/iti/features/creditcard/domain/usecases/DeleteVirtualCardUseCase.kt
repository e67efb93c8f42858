/*
 * Exposed as invoke, so callers write deleteVirtualCard(cardId). The Any result only marks
 * success, and the call subscribes on io and emits on the main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** Deletes the virtual card [cardId]. */
class DeleteVirtualCardUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    operator fun invoke(cardId: String): Single<Any> =
        creditCardRepository.deleteVirtualCard(cardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
