package com.daldadex.iti.common.domain.onboard.usecase.registration

import com.daldadex.iti.common.domain.onboard.OnboardRepository
import javax.inject.Inject

/** Registers the user after the onboarding (backend). Its calls come in with the biometry screens' base. */
class RegisterUserPostOnboardingUseCase @Inject constructor(
    private val repository: OnboardRepository
)
