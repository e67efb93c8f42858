/*
 * Fetches the credit card home's service buttons from the credit card repository, subscribing on
 * the io scheduler and delivering the answer on the Android main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.data.model.CardButtonsResponse
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** The services that the credit card home shows as buttons. */
class GetCardButtonsUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * The Unit parameter carries nothing and is ignored; the repository is asked the same way on
     * every call.
     */
    fun execute(params: Unit): Single<CardButtonsResponse> =
        creditCardRepository.getHomeServices()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
