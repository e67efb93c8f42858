/*
 * Wraps the chosen day in a ChangeDueDayRequest and sends it through
 * CreditCardRepository.changeDueDay, with the call on io and the ChangeDueDayResponse on the main
 * thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.duedate

import com.daldadex.iti.features.creditcard.data.model.duedate.ChangeDueDayResponse
import com.daldadex.iti.features.creditcard.data.requests.ChangeDueDayRequest
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** Changes the invoice's due day to [dueDay] in the app (self service). */
class CreditCardChangeDueDayAutoServiceUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * dueDay may be null and goes into the request as null, and no range check is made here.
     */
    fun execute(dueDay: Int?): Single<ChangeDueDayResponse> =
        creditCardRepository.changeDueDay(ChangeDueDayRequest(dueDay))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
