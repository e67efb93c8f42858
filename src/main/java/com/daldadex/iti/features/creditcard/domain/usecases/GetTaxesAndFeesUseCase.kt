/*
 * Fetches the card's charges from the credit card repository, subscribing on the io scheduler and
 * emitting on the Android main thread; the class is open, and GetCardTaxesAndFeesUseCase extends
 * it.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.data.model.CreditCardTaxesAndFeesResponse
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** The card's taxes and fees (minimum payment, installment, agreement, late charges…). */
open class GetTaxesAndFeesUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * execute is final, so subclasses inherit this exact chain.
     */
    fun execute(): Single<CreditCardTaxesAndFeesResponse> =
        creditCardRepository.getCharges()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
