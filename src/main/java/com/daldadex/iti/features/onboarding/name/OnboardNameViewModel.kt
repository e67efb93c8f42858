package com.daldadex.iti.features.onboarding.name

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateNameUseCase
import com.daldadex.iti.libraries.awsrequest.data.model.ToggleResponse
import com.daldadex.iti.libraries.awsrequest.domain.AwsToggleUseCase
import javax.inject.Inject

/**
 * The name screen's data: the name the registration already holds, the social-name toggle, and the save
 * that leads to the screen after NAME. A screen opened with no flow in the session (the legacy entry)
 * goes straight to the use terms.
 */
class OnboardNameViewModel @Inject constructor(
    private val awsToggleUseCase: AwsToggleUseCase,
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateNameUseCase: UpdateNameUseCase,
    private val getNextScreenUseCase: GetNextScreenUseCase,
    private val onboardSession: OnboardSession
) : BaseViewModel() {

    private val userName = MutableLiveData<String>()
    private val legacyFlow = MutableLiveData<Boolean>()
    private val toggleState = MutableLiveData<StateResponse<ToggleResponse>>()
    private val screenState = MutableLiveData<StateResponse<OnboardFlowBO.OnboardScreenBO>>()

    fun userNameLiveData(): LiveData<String> = userName

    fun legacyFlowLiveData(): LiveData<Boolean> = legacyFlow

    fun onboardState(): LiveData<StateResponse<OnboardFlowBO.OnboardScreenBO>> = screenState

    /** Fetches the social-name toggle once and gives its state. */
    fun awsToggleState(): LiveData<StateResponse<ToggleResponse>> {
        disposables.add(
            awsToggleUseCase.execute(SOCIAL_NAME_TOGGLE)
                .subscribe({ toggleState.postSuccess(it) }, { toggleState.postError(it) })
        )
        return toggleState
    }

    /** Posts the name the registration holds; an empty one is not posted. */
    fun loadUserName() {
        disposables.add(
            getOnboardUserDataUseCase.execute(null)
                .subscribe({ data -> data.completeName.takeIf { it.isNotBlank() }?.let { userName.postValue(it) } }, {})
        )
    }

    fun fetchLegacyFlag() {
        legacyFlow.value = onboardSession.flow == null
    }

    /** Saves the name, then asks for the screen after NAME; either failure goes to [onboardState]. */
    fun saveUserName(name: String) {
        disposables.add(
            updateNameUseCase.execute(UpdateNameUseCase.Params(name.trim()))
                .flatMap { getNextScreenUseCase.getNextScreen(ScreenType.NAME) }
                .subscribe({ screenState.postSuccess(it) }, { screenState.postError(it) })
        )
    }

    private companion object {
        const val SOCIAL_NAME_TOGGLE = "feat_social_name"
    }
}
