/*
 * Marks the onboarding as seen by calling the use case with false for showing it, and reports the
 * outcome through onboardingSeen.
 */
package br.com.daldadex.iti.managecards.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.managecards.domain.usecase.SetShowOnboardingUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** The onboarding screen: once seen, it is not shown again. */
class OnboardingViewModel(
    private val setShowOnboardingUseCase: SetShowOnboardingUseCase
) : ViewModel() {

    private val onboardingSeenMutable = MutableLiveData<Boolean>()
    val onboardingSeen: LiveData<Boolean> get() = onboardingSeenMutable

    /**
     * Each value the use case's flow emits is posted as it is, and any error in the flow posts
     * false, so observers see a failure and an emitted false alike.
     */
    fun setOnboardingSeen() {
        viewModelScope.launch {
            setShowOnboardingUseCase.setShowOnboarding(false)
                .catch { onboardingSeenMutable.postValue(false) }
                .collect { onboardingSeenMutable.postValue(it) }
        }
    }
}
