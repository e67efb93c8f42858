/*
 * Loads a coach's navigation by id, checks its Lottie animations, saves it and publishes each
 * stage as a CoachHomeState that observers read through getState. initCoach collects the
 * navigation results and hands each success to verifyLottieAnimations, which saves the data and
 * sets OnSuccess, or sets OnLottieError. State starts as OnLoading before any call. The screen
 * getters run synchronously and return whatever their use cases give at call time.
 */
package br.com.daldadex.iti.coach.presentation.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.coach.data.remote.state.ResultError
import br.com.daldadex.iti.coach.data.remote.state.ResultLoading
import br.com.daldadex.iti.coach.data.remote.state.ResultSuccess
import br.com.daldadex.iti.coach.domain.dto.CoachNavigationDTO
import br.com.daldadex.iti.coach.domain.dto.FinalScreenDTO
import br.com.daldadex.iti.coach.domain.dto.ScreenDTO
import br.com.daldadex.iti.coach.domain.dto.StartScreenDTO
import br.com.daldadex.iti.coach.domain.dto.getAnimations
import br.com.daldadex.iti.coach.domain.usecase.coach.GetCoachNavigationUseCase
import br.com.daldadex.iti.coach.domain.usecase.coach.GetFinalScreenUseCase
import br.com.daldadex.iti.coach.domain.usecase.coach.GetScreensUseCase
import br.com.daldadex.iti.coach.domain.usecase.coach.GetStartScreenUseCase
import br.com.daldadex.iti.coach.domain.usecase.coach.SaveCoachNavigationUseCase
import br.com.daldadex.iti.coach.domain.usecase.error.PostCoachErrorUseCase
import br.com.daldadex.iti.coach.util.validate.LottieResult
import br.com.daldadex.iti.coach.util.validate.ValidateLottieAnimations
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class CoachViewModel(
    private val getCoachNavigationUseCase: GetCoachNavigationUseCase,
    private val saveCoachNavigationUseCase: SaveCoachNavigationUseCase,
    private val getStartScreenUseCase: GetStartScreenUseCase,
    private val getScreensUseCase: GetScreensUseCase,
    private val getFinalScreenUseCase: GetFinalScreenUseCase,
    private val postCoachErrorUseCase: PostCoachErrorUseCase,
    dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * The SupervisorJob is a child of viewModelScope's Job, so these coroutines are cancelled when
     * the ViewModel is cleared. A failure in one of them does not cancel the others, and all of
     * them run on the injected dispatcher.
     */
    private val coroutineContext: CoroutineContext =
        SupervisorJob(viewModelScope.coroutineContext[Job]) + dispatcher

    private val mutableState = MutableStateFlow<CoachHomeState>(CoachHomeState.OnLoading)

    /**
     * Exposed read-only so that only this class changes the state.
     */
    private val state: StateFlow<CoachHomeState> = mutableState

    fun getState(): StateFlow<CoachHomeState> = state

    fun initCoach(coachId: String) {
        viewModelScope.launch(coroutineContext) {
            // Each emission overwrites the state, so a ResultLoading that arrives after a success
            // resets the screen to OnLoading.
            getCoachNavigationUseCase.invoke(coachId).collect {
                when (it) {
                    is ResultSuccess -> verifyLottieAnimations(it.data)
                    is ResultLoading -> mutableState.value = CoachHomeState.OnLoading
                    is ResultError -> {
                        mutableState.value = CoachHomeState.OnError(it.error)
                    }
                }
            }
        }
    }

    /**
     * Validation runs in its own coroutine, so collection in initCoach goes on without waiting for
     * it to finish.
     */
    private fun verifyLottieAnimations(dto: CoachNavigationDTO) {
        viewModelScope.launch(coroutineContext) {
            ValidateLottieAnimations
                .validate(getAnimations(dto)) { lottieResult ->
                    when (lottieResult) {
                        is LottieResult.LottieSuccess -> {
                            // The save is called before OnSuccess is published.
                            saveCoachNavigationUseCase.invoke(dto)
                            mutableState.value = CoachHomeState.OnSuccess
                        }
                        is LottieResult.LottieError -> {
                            mutableState.value = CoachHomeState.OnLottieError(lottieResult.error)
                        }
                    }
                }
        }
    }

    /**
     * Fire-and-forget: the outcome never changes the published state.
     */
    fun postCoachError(error: String) {
        viewModelScope.launch(coroutineContext) {
            postCoachErrorUseCase.postError(error)
        }
    }

    fun getStartScreen(): StartScreenDTO? {
        return getStartScreenUseCase.invoke()
    }

    fun getFinalScreen(): FinalScreenDTO {
        return getFinalScreenUseCase.invoke()
    }

    fun getCoachScreens(): List<ScreenDTO>? {
        // Returns null when the use case returns null. Otherwise the screens are sorted ascending
        // by order, and equal orders keep their relative position: orders 3, 1, 2 come back as 1,
        // 2, 3.
        return getScreensUseCase.invoke()?.sortedBy { it.order }
    }
}
