/*
 * Runs the address step of onboarding: it sends an address update, finds the screen after the
 * address screen and routes the activity there, and forwards failures and clicks to the tracker.
 * Toggle results come in only through the companion's publish functions, which write a private
 * LiveData that observers read as toggleData. Each Rx subscription is added to the base class's
 * disposables.
 */
package com.daldadex.iti.features.onboarding

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.domain.model.UserAddressDTO
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.postLiveError
import com.daldadex.iti.core.postLiveValue
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker
import com.daldadex.iti.features.onboarding.router.OnboardRouter
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardSessionUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateAddressUseCase
import com.daldadex.iti.libraries.awsrequest.data.model.ToggleResponse
import com.daldadex.iti.libraries.awsrequest.domain.AwsToggleUseCase
import javax.inject.Inject

class CommonViewModel @Inject constructor(
    private val getNextScreenUseCase: GetNextScreenUseCase,
    private val updateAddressUseCase: UpdateAddressUseCase,
    private val clearOnboardSessionUseCase: ClearOnboardSessionUseCase,
    private val onboardRouter: OnboardRouter,
    private val onboardSession: OnboardSession,
    private val awsToggleUseCase: AwsToggleUseCase
) : BaseViewModel() {

    /**
     * This field is injected after construction, so it must be set before any tracking method or
     * the error handler runs.
     */
    @Inject
    lateinit var tracker: OnboardingTracker

    /**
     * Only the companion helpers write this; it stays private so callers see just the read-only
     * toggleData.
     */
    private val toggleLiveData = MutableLiveData<StateResponse<ToggleResponse>>()
    val toggleData: LiveData<StateResponse<ToggleResponse>>
        get() {
            return toggleLiveData
        }

    /**
     * The session email serves as the session id.
     */
    val onboardSessionId: String
        get() {
            return onboardSession.email
        }

    /**
     * Stays true until the session marks the address as confirmed.
     */
    val isOnboardingPending: Boolean
        get() {
            return !onboardSession.isAddressConfirmed
        }

    /**
     * The update subscription has no callbacks, and navigation starts right after it, so routing
     * is not tied to how the update ends.
     */
    fun updateAddress(activity: AppCompatActivity, userAddressDTO: UserAddressDTO) {
        disposables.add(updateAddressUseCase.updateAddress(userAddressDTO).subscribe())
        navigateToNextScreen(activity)
    }

    /**
     * The next screen is always looked up from ADDRESS, whatever the activity shows; success
     * routes the activity, and errors go to the tracker.
     */
    fun navigateToNextScreen(activity: AppCompatActivity) {
        disposables.add(
            getNextScreenUseCase.getNextScreen(com.daldadex.iti.common.domain.onboard.model.flow.ScreenType.ADDRESS)
                .subscribe(
                    { onboardScreenBO -> routeToScreen(activity, onboardScreenBO) },
                    { throwable -> logNextScreenError(throwable) }
                )
        )
    }

    private fun routeToScreen(
        activity: AppCompatActivity,
        screen: com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO.OnboardScreenBO
    ) {
        onboardRouter.startOnboardScreen(activity, screen)
    }

    private fun logNextScreenError(throwable: Throwable) {
        tracker.trackEvent("Erro Inesperado ao procurar proxima tela")
    }

    fun clearSession() {
        clearOnboardSessionUseCase.execute(null)
    }

    fun trackCloseClick(screenName: String) {
        // Close and back clicks always pass an empty second argument to the tracker.
        tracker.trackCloseButton(screenName, "")
    }

    fun trackBackClick(screenName: String) {
        tracker.trackBackButton(screenName, "")
    }

    /**
     * Each of these three helpers calls a different tracker method, and enrichedDataValue is empty
     * when it is omitted.
     */
    fun trackEvent(action: String, enrichedDataValue: String = "") {
        tracker.track(action, enrichedDataValue)
    }

    fun trackEventWithData(name: String, enrichedDataValue: String = "") {
        tracker.trackWithData(name, enrichedDataValue)
    }

    fun trackEventWithValue(name: String, enrichedDataValue: String = "") {
        tracker.trackWithValue(name, enrichedDataValue)
    }

    companion object {
        private fun postToggleError(viewModel: CommonViewModel, throwable: Throwable) {
            viewModel.toggleLiveData.postLiveError(throwable)
        }

        /**
         * These JvmStatic entry points let the consumer classes reach the private LiveData, and
         * each hands off to a private helper that posts an error or a value.
         */
        @JvmStatic
        fun publishToggleError(viewModel: CommonViewModel, throwable: Throwable) {
            postToggleError(viewModel, throwable)
        }

        private fun postToggleResponse(viewModel: CommonViewModel, value: ToggleResponse) {
            viewModel.toggleLiveData.postLiveValue(value)
        }

        @JvmStatic
        fun publishToggleResponse(viewModel: CommonViewModel, value: ToggleResponse) {
            postToggleResponse(viewModel, value)
        }
    }
}
