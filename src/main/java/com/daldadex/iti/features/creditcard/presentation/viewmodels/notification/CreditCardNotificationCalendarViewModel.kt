/*
 * Runs PostReminderCalendarUseCase and reports its progress through one LiveData of StateResponse.
 * Subscribing first sets a loading state, then each emitted value or error is written into the
 * same state field through postStateSuccess or postStateError.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.notification

import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.postStateError
import com.daldadex.iti.core.postStateSuccess
import com.daldadex.iti.features.creditcard.domain.usecases.PostReminderCalendarUseCase
import javax.inject.Inject

internal class CreditCardNotificationCalendarViewModel @Inject constructor(
    private val postReminderCalendarUseCase: PostReminderCalendarUseCase
) : BaseViewModel() {

    /**
     * Observers see StateLoading at the start of each postReminder call, then the use case's
     * results or error. The field is public and mutable, so any holder can also write to it.
     */
    val state = MutableLiveData<StateResponse<Any>>()

    fun postReminder() {
        // Keeps the subscription in BaseViewModel's compositeDisposable, so it can be disposed
        // with the others. Each call adds a new, independent subscription.
        compositeDisposable.add(
            postReminderCalendarUseCase.execute()
                .doOnSubscribe { showLoading() }
                .subscribe(
                    { handleSuccess(it) },
                    { handleError(it) }
                )
        )
    }

    private fun showLoading() {
        // Direct assignment takes effect at once but must run on the main thread. doOnSubscribe
        // calls this while subscribing, so postReminder is expected to be called from the main
        // thread.
        state.value = StateLoading()
    }

    private fun handleSuccess(param: Any) {
        setSuccess(param)
    }

    private fun handleError(error: Throwable) {
        setError(error)
    }

    private fun setSuccess(param: Any) = state.postStateSuccess(param)

    private fun setError(error: Throwable) = state.postStateError(error)
}
