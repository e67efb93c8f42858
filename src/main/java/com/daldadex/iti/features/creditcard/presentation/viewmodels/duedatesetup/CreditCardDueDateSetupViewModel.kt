/*
 * Sends the chosen due day through the setup use case and exposes the outcome on dueDate. The
 * outcome is loading, success with the day from the answer, a network error, or another error.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.duedatesetup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.isNetworkError
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postNetworkError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.features.creditcard.data.requests.SetupDueDateRequest
import com.daldadex.iti.features.creditcard.domain.usecases.SetupDueDateUseCase
import javax.inject.Inject

/** Sets up the card's invoice due day; the answer carries the day the card was set up with. */
class CreditCardDueDateSetupViewModel @Inject constructor(
    private val setupDueDateUseCase: SetupDueDateUseCase
) : BaseViewModel() {

    private val dueDateState = MutableLiveData<StateResponse<Int>>()
    val dueDate: LiveData<StateResponse<Int>> = dueDateState

    /**
     * Loading is set when the request is subscribed, and each call starts its own request kept in
     * compositeDisposable. Network failures get their own state so the screen can tell a lost
     * connection apart from other errors.
     */
    fun setupDueDate(dueDay: Int) {
        compositeDisposable.add(
            setupDueDateUseCase.execute(SetupDueDateRequest(dueDay))
                .doOnSubscribe { dueDateState.value = StateLoading() }
                .subscribe(
                    { dueDateState.postSuccess(it.dueDay) },
                    { error -> if (error.isNetworkError) dueDateState.postNetworkError() else dueDateState.postError(error) }
                )
        )
    }
}
