package com.daldadex.iti.common.domain.onboard.usecase.biometry

import com.daldadex.iti.common.domain.onboard.OnboardRepository
import javax.inject.Inject

/** Sends the captured biometry (backend). Its calls come in with the biometry screens' base. */
class BiometryRegisterUseCase @Inject constructor(
    private val repository: OnboardRepository
)
