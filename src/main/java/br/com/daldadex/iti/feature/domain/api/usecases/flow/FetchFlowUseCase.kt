package br.com.daldadex.iti.feature.domain.api.usecases.flow

import br.com.daldadex.iti.feature.domain.api.OnboardApiRepository
import br.com.daldadex.iti.feature.domain.model.OnboardFlowBO
import br.com.daldadex.iti.feature.domain.requests.FlowRequest
import br.com.daldadex.iti.feature.domain.userdata.data.session.OnboardSessionData

/** Fetches the onboarding's screen flow for the document and keeps it in the onboarding session. */
class FetchFlowUseCase(private val api: OnboardApiRepository) {
    suspend fun fetchFlow(document: String): OnboardFlowBO =
        api.runDynamicFlow(FlowRequest(document)).toBO().also { OnboardSessionData.saveFlow(it) }
}
