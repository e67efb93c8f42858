package com.daldadex.iti.common.domain.onboard.usecase.registration

import com.daldadex.iti.common.domain.onboard.OnboardRepository
import javax.inject.Inject

/** Registers the user with biometry on the cloud service. Its calls come in with the biometry screens' base. */
class RegisterUserAWSUseCase @Inject constructor(
    private val repository: OnboardRepository
)
