/*
 * Supplies the terms-of-use screen with the user's first name and, on request, fetches the next
 * onboarding screen, publishing either the result or the error to a LiveData that the activity
 * observes.
 */
package com.daldadex.iti.features.onboarding.useterms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase

import javax.inject.Inject

class UseTermsViewModel @Inject constructor(
    private val getNextScreenUseCase: GetNextScreenUseCase,
    private val firstNameUseCase: GetOnboardUserFirstNameUseCase
) : BaseViewModel() {

    /**
     * Read-only view of _screenLiveData. Declaring the backing field after it works because the
     * getter only runs on access.
     */
    val screenLiveData: LiveData<StateResponse<OnboardFlowBO.OnboardScreenBO>>
        get() = _screenLiveData
    private val _screenLiveData = MutableLiveData<StateResponse<OnboardFlowBO.OnboardScreenBO>>()

    fun getFirstName(): String = firstNameUseCase.execute(null)

    fun loadNextScreen(){
        // Asks for the screen that follows NAME. The subscription is added to the base class's
        // disposables.
        getNextScreenUseCase.getNextScreen(ScreenType.NAME)
            .subscribe(
                { _screenLiveData.postSuccess(it) },
                { _screenLiveData.postError(it) }
            )
            .also { disposables.add(it) }
    }
}
