/*
 * Drives a Pix keys onboarding screen by exposing a state that goes from Idle to Loading, then to
 * Error or to a flag saying whether the fetched root entry lists any keys. It also reports page
 * views and button taps to a tracker, all keyed to the page position last set by the view.
 */
package br.com.daldadex.iti.pix.keys.presentation.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.pix.keys.domain.usecase.rootentry.FetchDictRootEntryUseCase
import br.com.daldadex.iti.pix.keys.tracker.PixMyKeysTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class PixMyKeysOnboardingViewModel(
    private val fetchDictRootEntryUseCase: FetchDictRootEntryUseCase,
    private val tracker: PixMyKeysTracker
) : ViewModel() {

    private val mutableState = MutableStateFlow<PixMyKeysOnboardingState>(PixMyKeysOnboardingState.Idle)
    val state: StateFlow<PixMyKeysOnboardingState> = mutableState.asStateFlow()

    /**
     * Starting at -1 means the first setPosition call always differs and gets tracked; any tap
     * tracked before that call reports step 0.
     */
    private var position = -1

    fun checkUserHasKeys() {
        viewModelScope.launch {
            fetchDictRootEntryUseCase.fetchDictRootEntry()
                .onStart { mutableState.value = PixMyKeysOnboardingState.Loading }
                .catch { mutableState.value = PixMyKeysOnboardingState.Error }
                .collect {
                    // An empty keys list yields UserHasKeys(false).
                    mutableState.value = PixMyKeysOnboardingState.UserHasKeys(it.keys.isNotEmpty())
                }
        }
    }

    fun setPosition(newPosition: Int) {
        // Repeated reports of the same page are ignored, so each page change is tracked once.
        if (position == newPosition) return
        position = newPosition
        trackPosition()
    }

    private fun trackPosition() {
        tracker.trackOnboardingPage(nextStep(position))
    }

    fun trackBack() {
        tracker.trackOnboardingBack(nextStep(position))
    }

    fun trackNext() {
        tracker.trackOnboardingNext(nextStep(position))
    }

    fun trackChoice(hasKeys: Boolean) {
        if (hasKeys) tracker.trackOnboardingMyKeys(nextStep(position))
        else tracker.trackOnboardingRegister(nextStep(position))
    }

    // Steps are reported to the tracker 1-based.
    private fun nextStep(position: Int) = position + 1
}
