/*
 * Stores the enriched phone value in the session's documentNumber field, overwriting whatever was
 * there, with no checks and no persistence.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import com.daldadex.iti.flows.onboarduserdata.domain.DirectUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession

import javax.inject.Inject

class UpdateSessionEnrichedPhoneUseCase @Inject constructor(
        private val onboardSession: OnboardSession
) : DirectUseCase<Unit, UpdateSessionEnrichedPhoneUseCase.Params> {

    fun execute(params: Params) {
        onboardSession.documentNumber = params.enrichedPhone
    }

    data class Params(
            val enrichedPhone: String
    )
}
