/*
 * Publishes a view state from the credit profile use case and a separate navigation stream that
 * the fragments follow. loadData fills viewData and resets stimulusIndex. completeProfile and
 * onSecondaryButtonClick then move through viewData's stimuli, and getViewData reads the one at
 * stimulusIndex, so it must run only after a Success. The exit sheet stored by showExitSheet is
 * emitted only when a later close or first-icon click asks for it. trackAccess sends a notify-flow
 * request and ignores both its result and its failure.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.creditprofile.features.profilestimulus.domain.usecases.GetCreditProfileUseCase
import br.com.daldadex.iti.creditprofile.features.profilestimulus.domain.usecases.GetNotifyFlowCreditProfileUseCase
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.mapper.CreditProfileMapper
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.model.CreditProfileViewData
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.model.ExitActionSheetData
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.model.StimulusViewData
import br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model.DataNotifyFlow
import br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model.NotifyFlowCreditProfileRequest
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The credit profile and its stimuli, one after the other: the profile screen, then each stimulus,
 * then the hub. Shared by the activity and its two fragments.
 */
class CreditProfileViewModel internal constructor(
    private val getCreditProfile: GetCreditProfileUseCase,
    private val notifyFlow: GetNotifyFlowCreditProfileUseCase
) : ViewModel() {

    private val _viewState = MutableStateFlow<CreditProfileViewState>(CreditProfileViewState.Loading)
    val viewState: StateFlow<CreditProfileViewState> = _viewState

    /**
     * LiveData keeps the last navigation, so an observer that attaches later still receives it.
     */
    private val _navigationState = MutableLiveData<NavigateFragmentsState>()
    val navigationState: LiveData<NavigateFragmentsState> = _navigationState

    private val _shouldNavigate = MutableStateFlow(false)
    val shouldNavigate: StateFlow<Boolean> = _shouldNavigate

    /**
     * Stays null until setFlowOrigin runs; currentFlowOrigin then falls back to the default.
     */
    private val _flowOrigin = MutableLiveData<String?>()
    val flowOrigin: LiveData<String?> = _flowOrigin

    /**
     * Holds the coroutine of the latest loadData call and is replaced on each call. Before the
     * first load it is a fresh, active Job.
     */
    var job: Job = Job()
        private set

    private var viewData: CreditProfileViewData? = null
    private var exitActionSheet: ExitActionSheetData? = null
    /**
     * Points into viewData.stimulus. nextStimulus only sets it to an index below the list size,
     * and each successful load resets it to 0.
     */
    private var stimulusIndex = 0

    fun setFlowOrigin(origin: String?) {
        _flowOrigin.value = origin ?: DEFAULT_FLOW_ORIGIN
    }

    /** Starts on the main thread's next turn, once the screen has handed its flow origin. */
    fun loadData(): Job = viewModelScope.launch(Dispatchers.Main) {
        _viewState.value = CreditProfileViewState.Loading
        // The flow origin is read when the coroutine runs, not when loadData is called. A throw in
        // map reaches catch because map sits upstream of it.
        getCreditProfile.execute(
            GetCreditProfileUseCase.Params(productOrigin = PRODUCT_ORIGIN, flowOrigin = currentFlowOrigin())
        )
            .map { CreditProfileMapper.toViewData(it) }
            .catch { error ->
                _viewState.value =
                    if (error is IOException) CreditProfileViewState.NetworkError else CreditProfileViewState.Error
            }
            .collect { data ->
                viewData = data
                // A new load restarts the walk at the first stimulus, so an index from older data
                // cannot point past the new list.
                stimulusIndex = 0
                _viewState.value = CreditProfileViewState.Success(data)
            }
    }.also { job = it }

    fun refresh() {
        // Starts a new load; job then holds this call's coroutine.
        loadData()
    }

    /** A screen has taken the loaded state, so the navigation that it asks for may run. */
    fun setLoading(loaded: Boolean) {
        // A screen passes true once it has taken the loaded state and false to hold navigation
        // back.
        _shouldNavigate.value = loaded
    }

    fun setup(screen: String) {
        // Any non-empty name turns navigation on, such as a fragment's contextInfo() class name;
        // an empty name turns it off.
        _shouldNavigate.value = screen.isNotEmpty()
    }

    fun showExitSheet(data: ExitActionSheetData) {
        exitActionSheet = data
    }

    /**
     * Asks for index 0. That gives the first stimulus if there is one, otherwise HubScreen with
     * isOnboard true.
     */
    fun completeProfile() = nextStimulus(0)

    /**
     * With three stimuli and the index at 2, this asks for 3. That is past the list, so
     * HubScreen(isOnboard = false) follows.
     */
    fun onSecondaryButtonClick() = nextStimulus(stimulusIndex + 1)

    fun onFirstIconClicked() = showExitActionSheet()

    fun onCloseClick() = showExitActionSheet()

    /**
     * Needs a successful load with at least one stimulus. Otherwise checkNotNull throws
     * IllegalStateException, or the list access throws.
     */
    fun getViewData(): StimulusViewData = checkNotNull(viewData).stimulus[stimulusIndex]

    /**
     * The defaults are worked out at each call, so flowOrigin is whatever setFlowOrigin last
     * stored.
     */
    fun trackAccess(
        type: String,
        step: String,
        productOrigin: String = PRODUCT_ORIGIN,
        flowOrigin: String = currentFlowOrigin()
    ) {
        // Errors are swallowed and values discarded, so tracking never touches viewState or
        // navigation.
        viewModelScope.launch {
            notifyFlow.execute(NotifyFlowCreditProfileRequest(type, step, DataNotifyFlow(flowOrigin, productOrigin)))
                .catch { }
                .collect { }
        }
    }

    private fun nextStimulus(index: Int) {
        // A missing viewData counts as zero stimuli, so any index leads to the hub.
        val stimuli = viewData?.stimulus.orEmpty()
        if (index < stimuli.size) {
            stimulusIndex = index
            _navigationState.value = NavigateFragmentsState.NextStimulusScreen
        } else {
            // isOnboard is true only when the walk was asked to start at 0 and found no stimuli,
            // that is, completeProfile with an empty list.
            _navigationState.value = NavigateFragmentsState.HubScreen(isOnboard = index == 0)
        }
    }

    private fun showExitActionSheet() {
        // Nothing is emitted until showExitSheet has stored sheet data.
        exitActionSheet?.let { _navigationState.value = NavigateFragmentsState.ActionSheet(it) }
    }

    private fun currentFlowOrigin() = _flowOrigin.value ?: DEFAULT_FLOW_ORIGIN

    sealed class CreditProfileViewState {
        object Loading : CreditProfileViewState()
        object Error : CreditProfileViewState()
        object NetworkError : CreditProfileViewState()
        data class Success(val data: CreditProfileViewData) : CreditProfileViewState()
    }

    sealed class NavigateFragmentsState {
        object NextStimulusScreen : NavigateFragmentsState()
        data class HubScreen(val isOnboard: Boolean) : NavigateFragmentsState()
        data class ActionSheet(val data: ExitActionSheetData) : NavigateFragmentsState()
    }

    private companion object {
        const val DEFAULT_FLOW_ORIGIN = "credit_card_onboard"
        const val PRODUCT_ORIGIN = ""
    }
}
