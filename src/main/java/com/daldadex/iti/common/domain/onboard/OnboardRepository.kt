package com.daldadex.iti.common.domain.onboard

import com.daldadex.iti.common.domain.onboard.model.occupation.CnaeResponse
import com.daldadex.iti.common.domain.onboard.model.email.AWSEmailResponse
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentAWSRequest
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentBO
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentCnaeVO
import com.daldadex.iti.common.domain.onboard.model.user.LegalFormResponse
import io.reactivex.Single

/** The onboarding's remote data. */
interface OnboardRepository {
    /** The tips the onboarding shows while it loads. */
    fun getTipsList(): Single<List<String>>

    /** The CNAE (company activity) list. */
    fun getCnaeList(): Single<CnaeResponse>

    /** What the registry knows of the company of [document]. */
    fun getCnaeEnrichment(document: String): Single<EnrichmentCnaeVO>

    /** The legal forms a company can have. */
    fun getLegalFormList(): Single<LegalFormResponse>

    /** The onboarding flow the server gives [document] on [deviceId]. */
    fun getOnboardFlow(document: String, deviceId: String, requestOrigin: String): Single<OnboardFlowBO>

    /** What the cloud service knows of the user of the request's document. */
    fun enrichUser(request: EnrichmentAWSRequest): Single<EnrichmentBO>

    /** Whether [email] is free for [document] of a person ("F") or company ("J"), from the server. */
    fun validateEmail(email: String, document: String, personType: String): Single<AWSEmailResponse>

    /** Whether [email] is free for [document], from the cloud service. */
    fun validateEmailViaAws(email: String, document: String): Single<AWSEmailResponse>
}
