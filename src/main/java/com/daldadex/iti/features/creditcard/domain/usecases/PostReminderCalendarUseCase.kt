/*
 * Asks the credit card repository to enable invoice reminders, subscribing on the io scheduler and
 * emitting on the Android main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** Turns on the invoice reminders in the customer's calendar. */
class PostReminderCalendarUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * The Any result carries no typed data; callers only react to success or error.
     */
    fun execute(): Single<Any> =
        creditCardRepository.enableReminders()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
