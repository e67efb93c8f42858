/*
 * Fetches the virtual card of the given type from the credit card repository and pairs it with the
 * caller's isForList flag, subscribing on the io scheduler and emitting on the Android main
 * thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.data.model.VirtualCardResponse
import com.daldadex.iti.features.creditcard.data.requests.CreditCardVirtualType
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The virtual card of [Params.cardType], after the customer authenticates; answered with whether it
 * is shown in the card list ([Params.isForList]).
 */
class GetVirtualCardUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository,
    private val creditCardLocalRepository: CreditCardLocalRepository
) {

    /**
     * isForList never reaches the repository; it is echoed back as the Pair's second value, so
     * Params(type, true) emits (card, true) and the subscriber can tell which screen asked.
     */
    operator fun invoke(params: Params): Single<Pair<VirtualCardResponse, Boolean>> =
        creditCardRepository.getVirtualCard(params.cardType)
            .map { it to params.isForList }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    data class Params(val cardType: CreditCardVirtualType, val isForList: Boolean)
}
