/*
 * Chooses the phone to show: for an enrolled session, the session phone built from its area code
 * and number and then formatted; otherwise the enriched phone passed in.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import com.daldadex.iti.core.extensions.formatPhone
import com.daldadex.iti.flows.onboarduserdata.domain.DirectUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import javax.inject.Inject

class SelectUserPhoneUseCase @Inject constructor(
    private val onboardSession: OnboardSession,
    private val getOnboardPhoneSessionUseCase: GetOnboardPhoneSessionUseCase
) : DirectUseCase<String, SelectUserPhoneUseCase.Params> {

    fun execute(params: Params) =
        if (onboardSession.isEnrolled)
            /**
             * ddd and number are joined without a separator before formatPhone, e.g. "11" and
             * "912345678" become "11912345678" first.
             */
            getOnboardPhoneSessionUseCase.execute(Unit).userPhoneDTO.let {
                "${it.ddd}${it.number}".formatPhone()
            }
        else
            params.enrichedPhone

    /**
     * Carries the fallback phone, used only when the session is not enrolled.
     */
    data class Params(
        val enrichedPhone: String
    )
}
