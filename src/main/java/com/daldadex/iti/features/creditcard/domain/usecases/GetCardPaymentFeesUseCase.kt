/*
 * Asks the credit card repository for the fees of a partial invoice payment and hands back the
 * Rates on the Android main thread after subscribing on the io scheduler.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.data.model.Rates
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** The fees of paying [value] of the invoice shown at [cardPosition]. */
class GetCardPaymentFeesUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * cardPosition and value pass to the repository unchanged, with no checks here.
     */
    operator fun invoke(cardPosition: Int, value: Double): Single<Rates> =
        creditCardRepository.getCardPaymentFees(cardPosition, value)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
