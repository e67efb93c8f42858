/*
 * Returns the session's deviceId, read synchronously on each call; the params argument is ignored.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import com.daldadex.iti.flows.onboarduserdata.domain.DirectUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import javax.inject.Inject

class GetSessionEnrichedPhoneUseCase @Inject constructor(
    private val onboardSession: OnboardSession
) : DirectUseCase<String, Unit?> {

    fun execute(params: Unit?) = onboardSession.deviceId
}
