/*
 * Stores enrichment data for a non-client into the shared onboarding session, synchronously and
 * with no result.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentBO
import com.daldadex.iti.flows.onboarduserdata.domain.DirectUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import javax.inject.Inject

class SetNonClientEnrichmentDataUseCase @Inject constructor(
    private val onboardSession: OnboardSession
) : DirectUseCase<Unit, EnrichmentBO> {

    fun execute(params: EnrichmentBO) {
        // Delegates straight to the session; this use case does no copying or validation of
        // params.
        onboardSession.setEnrichment(params)
    }
}
