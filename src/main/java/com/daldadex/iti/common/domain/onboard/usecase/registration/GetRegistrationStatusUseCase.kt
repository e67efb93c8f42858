package com.daldadex.iti.common.domain.onboard.usecase.registration

import com.daldadex.iti.common.domain.onboard.OnboardRepository
import javax.inject.Inject

/** Reads the registration's status on the cloud service for the AWS registration use cases. Its calls come in with the biometry screens' base. */
class GetRegistrationStatusUseCase @Inject constructor(
    private val repository: OnboardRepository
)
