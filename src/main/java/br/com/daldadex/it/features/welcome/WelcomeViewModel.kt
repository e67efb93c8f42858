package br.com.daldadex.it.features.welcome

import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.domain.signupcontingency.usecase.SignupToggleUseCase
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker

/** The welcome screen's view model: its tracking and the sign-up switch (LoginModule builds it). */
class WelcomeViewModel(
    private val onboardingTracker: OnboardingTracker,
    private val signupToggleUseCase: SignupToggleUseCase
) : BaseViewModel()
