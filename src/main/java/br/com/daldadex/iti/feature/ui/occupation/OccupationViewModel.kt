/*
 * Loads occupations from the API repository in viewModelScope and publishes them through LiveData
 * that the activity observes. Each load reports the screen as viewed to the tracker, and a failed
 * call also reports it as failed with the exception message.
 */
package br.com.daldadex.iti.feature.ui.occupation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.feature.domain.api.OnboardApiRepository
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.UpdateOnboardUserDataUseCase
import br.com.daldadex.iti.feature.tracker.OnboardTracker
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The same name is sent to both the viewed and the failed tracking calls.
 */
private const val OCCUPATION_SCREEN_NAME = "ocupacao"

/** The view model of the onboarding's occupation screen, as ViewModelModule builds it. */
internal class OccupationViewModel(
    private val onboardApiRepository: OnboardApiRepository,
    private val updateOnboardUserDataUseCase: UpdateOnboardUserDataUseCase,
    private val onboardTracker: OnboardTracker,
) : BaseViewModel() {

    private val occupations = MutableLiveData<List<OccupationVO>>()
    fun getOccupations(): LiveData<List<OccupationVO>> = occupations

    /** Loads the API's occupation list; a failed call gives an empty list. */
    fun loadOccupations() {
        onboardTracker.onboardStepViewed(OCCUPATION_SCREEN_NAME)
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed
            // here.
            occupations.value = try {
                onboardApiRepository.getOccupations().map {
                    // isOther is true unless isCbo is exactly true, so a false or null isCbo both
                    // give isOther = true.
                    OccupationVO(code = it.id, description = it.occupationDescription, isOther = it.isCbo != true)
                }
            } catch (exception: Throwable) {
                // A null exception message is tracked as an empty string.
                onboardTracker.onboardStepFailed(OCCUPATION_SCREEN_NAME, exception.message.orEmpty())
                emptyList()
            }
        }
    }
}
