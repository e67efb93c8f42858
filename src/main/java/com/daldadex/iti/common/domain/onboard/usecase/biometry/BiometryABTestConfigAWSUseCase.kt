package com.daldadex.iti.common.domain.onboard.usecase.biometry

import com.daldadex.iti.common.domain.onboard.OnboardRepository
import javax.inject.Inject

/** The biometry A/B test's remote configuration (cloud service). Its calls come in with the A/B capture screen. */
class BiometryABTestConfigAWSUseCase @Inject constructor(
    private val repository: OnboardRepository
)
