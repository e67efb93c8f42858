/*
 * Drives the success screen. loadViewState publishes the mapper's fixed state, and clearLocalData
 * clears the onboarding user data. The exit button and the back key both emit the same Exit
 * action, which the view acts on.
 */
package com.daldadex.iti.features.wayout.success

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.features.wayout.data.repository.WayoutLocalRepository
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardUserDataUseCase

/**
 * The documents were sent: the screen shows so and the onboarding's user data is cleared. The
 * [repository] holds the sending the capture recorded.
 */
class WayoutSuccessViewModel(
    private val mapper: WayoutSuccessStateMapper,
    private val clearOnboardUserDataUseCase: ClearOnboardUserDataUseCase,
    private val repository: WayoutLocalRepository
) : BaseViewModel() {

    private val mutableViewState = MutableLiveData<WayoutSuccessViewState>()
    val viewState: LiveData<WayoutSuccessViewState>
        get() = mutableViewState

    private val mutableActions = MutableLiveData<WayoutSuccessAction>()
    val actions: LiveData<WayoutSuccessAction>
        get() = mutableActions

    fun loadViewState() {
        mutableViewState.value = mapper.getDefaultState()
    }

    fun clearLocalData() {
        // The result is ignored on success and on error alike, since both callbacks are empty; the
        // subscription is kept in the base class's disposables.
        disposables.add(clearOnboardUserDataUseCase.execute(null).subscribe({}, {}))
    }

    fun onExitClicked() {
        mutableActions.value = WayoutSuccessAction.Exit
    }

    /**
     * The back key behaves exactly like the exit button.
     */
    fun onBackPressed() {
        mutableActions.value = WayoutSuccessAction.Exit
    }
}
