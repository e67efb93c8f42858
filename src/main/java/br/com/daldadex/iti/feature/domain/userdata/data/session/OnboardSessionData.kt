/*
 * Holds onboarding session values in a process-wide object kept only in memory, so they are lost
 * when the process ends and every caller shares the same instance.
 */
package br.com.daldadex.iti.feature.domain.userdata.data.session

import br.com.daldadex.iti.feature.domain.model.EnrichmentBO
import br.com.daldadex.iti.feature.domain.model.OnboardFlowBO
import br.com.daldadex.iti.feature.domain.model.UserPhoneDTO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import br.com.daldadex.iti.sdk.simplelogin.data.MenuResponse

object OnboardSessionData {

    var isEnabled = false

    /**
     * Flow, menu response and enrichment are private lateinit fields that are set only through
     * their save methods.
     */
    private lateinit var flowBO: OnboardFlowBO

    fun saveFlow(flowBO: OnboardFlowBO) {
        this.flowBO = flowBO
    }

    private lateinit var menuResponse: MenuResponse

    fun saveMenuResponse(menuResponse: MenuResponse) {
        this.menuResponse = menuResponse
    }

    private lateinit var enrichment: EnrichmentBO

    fun saveEnrichment(enrichment: EnrichmentBO) {
        this.enrichment = enrichment
    }

    var token = defaultString()

    var sessionId = defaultString()

    var phone = UserPhoneDTO()

    var msisdn = defaultString()
}
