/*
 * Loads the occupation list from one of three sources chosen by two constructor flags. It also
 * saves the chosen occupation and then requests the next onboarding screen. Results go into two
 * MutableLiveData holders that are exposed read-only, and each Rx subscription is added to the
 * disposables from BaseViewModel. The remote and AWS fetches fall back to the local list when they
 * fail.
 */
package com.daldadex.iti.features.onboarding.occupation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType
import com.daldadex.iti.common.domain.person.OccupationListBO
import com.daldadex.iti.common.domain.person.usecase.FetchAWSOccupationListUseCase
import com.daldadex.iti.common.domain.person.usecase.FetchLocalOccupationListUseCase
import com.daldadex.iti.common.domain.person.usecase.FetchOccupationListUseCase
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOccupationUseCase

class OnboardOccupationViewModel(
    private val updateOccupationUseCase: UpdateOccupationUseCase,
    private val getNextScreenUseCase: GetNextScreenUseCase,
    private val fetchLocalOccupationListUseCase: FetchLocalOccupationListUseCase,
    private val fetchOccupationListUseCase: FetchOccupationListUseCase,
    private val fetchAWSOccupationListUseCase: FetchAWSOccupationListUseCase,
    private val occupationListEnabled: Boolean,
    private val occupationListFromAWS: Boolean,
) : BaseViewModel() {

    /**
     * Receives the list from whichever source succeeds, or the error from the local fetch.
     */
    private val occupationListState = MutableLiveData<StateResponse<OccupationListVO>>()
    private val onboardScreenState = MutableLiveData<StateResponse<OnboardFlowBO.OnboardScreenBO>>()

    fun getOccupationListState(): LiveData<StateResponse<OccupationListVO>> {
        return occupationListState
    }

    fun getOnboardScreenState(): LiveData<StateResponse<OnboardFlowBO.OnboardScreenBO>> {
        return onboardScreenState
    }

    /**
     * occupationListFromAWS takes precedence: when it is true, AWS is used whatever
     * occupationListEnabled is. When it is false and occupationListEnabled is true, the remote
     * list is used. When both are false, the local list is loaded directly.
     */
    fun loadOccupationList() {
        if (occupationListFromAWS) {
            fetchAwsOccupations()
        } else {
            if (occupationListEnabled) {
                fetchRemoteOccupations()
            } else {
                fetchLocalOccupations()
            }
        }
    }

    /**
     * The update runs first, and only when it succeeds does flatMap request the screen that
     * follows OCCUPATION. A failure in either step is posted to onboardScreenState.
     */
    fun saveOccupation(occupationId: String, isCbo: Boolean, occupationDescription: String) {
        val disposable = updateOccupationUseCase.execute(
            UpdateOccupationUseCase.Params(
                id = occupationId,
                isCbo = isCbo,
                description = occupationDescription
            )
        )
            .flatMap { requestOccupationScreen(it) }
            .subscribe(this::postScreenSuccess, this::postScreenError)
        disposables.add(disposable)
    }

    private fun requestOccupationScreen(it: Unit) =
        getNextScreenUseCase.getNextScreen(type = ScreenType.OCCUPATION)

    private fun postScreenSuccess(data: OnboardFlowBO.OnboardScreenBO) {
        postSuccess(onboardScreenState, data)
    }

    private fun postScreenError(throwable: Throwable) {
        postError(onboardScreenState, throwable)
    }

    // Falls back to the local list when the remote fetch fails
    private fun fetchRemoteOccupations() {
        // Success is posted from doOnSuccess, and a failure starts the local fetch from doOnError.
        // The empty handlers in subscribe only consume the terminal events, so the error does not
        // reach RxJava's global error handler.
        val disposable = fetchOccupationListUseCase.execute(metaData = null)
            .doOnError(this::onRemoteFetchError)
            .doOnSuccess(this::postRemoteOccupations)
            .subscribe({ }, { })
        disposables.add(disposable)
    }

    private fun onRemoteFetchError(throwable: Throwable) {
        fetchLocalOccupations()
    }

    private fun postRemoteOccupations(data: OccupationListBO) {
        postSuccess(occupationListState, OccupationListVO(data))
    }

    /**
     * This is the last source in every chain and the only fetch whose failure is posted to
     * occupationListState, so observers see an error only when the local list also fails.
     */
    private fun fetchLocalOccupations() {
        val disposable = fetchLocalOccupationListUseCase.execute(null)
            .subscribe(this::postLocalOccupations, this::postLocalError)
        disposables.add(disposable)
    }

    private fun postLocalOccupations(data: OccupationListBO) {
        postSuccess(occupationListState, OccupationListVO(data))
    }

    private fun postLocalError(throwable: Throwable) {
        postError(occupationListState, throwable)
    }

    // Falls back to the local list when the AWS fetch fails
    private fun fetchAwsOccupations() {
        // Uses the same pattern as the remote fetch, with the AWS use case.
        val disposable = fetchAWSOccupationListUseCase.execute(metaData = null)
            .doOnError(this::onAwsFetchError)
            .doOnSuccess(this::postAwsOccupations)
            .subscribe({ }, { })
        disposables.add(disposable)
    }

    private fun onAwsFetchError(throwable: Throwable) {
        fetchLocalOccupations()
    }

    private fun postAwsOccupations(data: OccupationListBO) {
        postSuccess(occupationListState, OccupationListVO(data))
    }
}
