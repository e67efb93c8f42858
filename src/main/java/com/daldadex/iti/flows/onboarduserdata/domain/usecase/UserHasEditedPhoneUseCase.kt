package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import com.daldadex.iti.flows.onboarduserdata.domain.DirectUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import javax.inject.Inject

/**
 * Marks that the user edited the phone: the session then reports isEnrolled, which makes
 * SelectUserPhoneUseCase pick the session phone over the enriched one.
 */
class UserHasEditedPhoneUseCase @Inject constructor(
    private val onboardSession: OnboardSession
) : DirectUseCase<Unit, Unit> {

    fun execute(params: Unit) {
        onboardSession.finishOnboarding()
    }
}
