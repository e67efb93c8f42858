/*
 * Binds the onboarding session to the synchronous use case contract with a Boolean result and a
 * Unit input.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import com.daldadex.iti.flows.onboarduserdata.domain.DirectUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import javax.inject.Inject

class GetUserEditedNameFieldUseCase @Inject constructor(
    private val onboardSession: OnboardSession
) : DirectUseCase<Boolean, Unit>
