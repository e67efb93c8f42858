/*
 * Asks the credit card repository to disable reminders and returns the list it answers,
 * subscribing on the io scheduler and emitting on the Android main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.data.model.ReminderConsentResponse
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** Revokes the calendar reminders; answers the reminders to remove. */
class PostReminderConsentUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * Removing the listed reminders is left to the subscriber; this call does not do it.
     */
    fun execute(): Single<List<ReminderConsentResponse>> =
        creditCardRepository.disableReminders()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
