package br.com.daldadex.iti.coach.presentation.home

/**
 * What the coach's view model tells the start screen while it fetches and checks a coach.
 */
sealed class CoachHomeState {
    object OnLoading : CoachHomeState()

    data class OnError(val message: String) : CoachHomeState()

    data class OnLottieError(val error: Throwable) : CoachHomeState()

    object OnSuccess : CoachHomeState()
}
