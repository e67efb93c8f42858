/*
 * Reads the phone held in the shared onboarding session synchronously, with no Single wrapper.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import com.daldadex.iti.common.domain.onboard.model.phone.OnboardPhone
import com.daldadex.iti.flows.onboarduserdata.domain.DirectUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import javax.inject.Inject

class GetOnboardPhoneSessionUseCase @Inject constructor(
    private val onboardSession: OnboardSession
) : DirectUseCase<OnboardPhone, Unit> {

    /**
     * The Unit argument is ignored; the value is whatever the session holds at call time.
     */
    fun execute(params: Unit) = onboardSession.phone
}
