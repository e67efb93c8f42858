package com.daldadex.iti.flows.onboarduserdata.domain

import com.daldadex.iti.common.domain.onboard.model.flow.FlowType
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.common.domain.onboard.model.phone.OnboardPhone
import com.daldadex.iti.common.domain.onboard.model.user.ClientType
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentBO
import com.daldadex.iti.common.domain.proposal.ProductProposal

interface OnboardSession {

    val sessionToken: String?
    val sessionKey: String

    var isFlowStarted: Boolean
    val isIdentityVerified: Boolean
    var isPhoneVerified: Boolean
    val isAddressConfirmed: Boolean
    val isDataShared: Boolean
    val isTermsAccepted: Boolean
    val isNotificationsEnabled: Boolean
    val isLocationGranted: Boolean
    val isEnrolled: Boolean
    val isBiometricEnrolled: Boolean
    val isCreditApproved: Boolean
    val isSignatureDone: Boolean
    val isWhatsAppOptedIn: Boolean
    val screenFlow: OnboardFlowBO.OnboardScreenFlowBO?
    val retryStep: Int?
    var userId: String
    val proposal: ProductProposal?
    var phone: OnboardPhone

    var documentNumber: String
    var email: String
    var deviceId: String

    var clientType: ClientType
    var flow: OnboardFlowBO?
    var isSessionActive: Boolean

    /** Whether the user already gave profession and income (the non-client complement screen then asks the address only). */
    var hasProfessionAndIncome: Boolean
    /** The access code the user's invitation carries, empty when none. */
    var accessCode: String
    /** The data the flow's entry forwarded to the end of the onboarding, if any. */
    var forwardedData: String?

    fun setFlowType(type: FlowType)
    fun setProgress(progress: Int?)
    fun setStep(step: Int?)
    fun setEnrichment(enrichment: EnrichmentBO)
    fun finishOnboarding()
    fun clearOnboardSession()
    fun resetFlow()
    val retryCount: Int
}
