/*
 * Backs the mother name screen with two flows. The first loads stored onboarding user data to
 * prefill the name. The second saves an edited name and then asks for the next screen. Each flow
 * writes to a private MutableLiveData that is exposed read-only. Subscriptions are added to the
 * inherited disposables, and values are posted with postValue, so the callbacks may run off the
 * main thread.
 */
package com.daldadex.iti.features.onboarding.mothername

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.emptyString
import com.daldadex.iti.core.postStateError
import com.daldadex.iti.core.postStateSuccess
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateMotherNameUseCase

import javax.inject.Inject

class OnboardMotherNameViewModel @Inject constructor(
    private val getUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateMotherNameUseCase: UpdateMotherNameUseCase,
    private val getNextScreenUseCase: GetNextScreenUseCase
) : BaseViewModel() {

    private val motherNameData = MutableLiveData<String>()
    private val screenResultData = MutableLiveData<StateResponse<OnboardFlowBO.OnboardScreenBO>>()

    val motherName: LiveData<String>
        get() = motherNameData
    val screenResult: LiveData<StateResponse<OnboardFlowBO.OnboardScreenBO>>
        get() = screenResultData

    fun loadMotherName() {
        disposables.add(
            getUserDataUseCase.execute(null)
                    .subscribe({
                                   // Only the first entry in parents is read.
                                   val motherName = it.parents.first().name
                                   // A null or empty name posts nothing, so the field keeps its
                                   // current content.
                                   if (!motherName.isNullOrEmpty()) {
                                       motherNameData.postValue(motherName ?: emptyString())
                                   }
                               }, {
                                   // nothing to prefill when loading fails
                               })
        )
    }

    /**
     * Through flatMap, the next screen for MOTHER_NAME is requested only after the update
     * succeeds. A failure in either step posts an error state, and success posts the next screen
     * wrapped as a success state.
     */
    fun updateMotherName(motherName: String) {
        disposables.add(
            updateMotherNameUseCase.execute(UpdateMotherNameUseCase.Params(motherName))
                    .flatMap { getNextScreenUseCase.getNextScreen(ScreenType.MOTHER_NAME) }
                    .subscribe({ screenResultData.postStateSuccess(it) },
                               { screenResultData.postStateError(it) })
        )
    }
}
