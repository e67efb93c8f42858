/*
 * Defines the domain form of a credit card proposal: enums for its status and source, the extra
 * flags, and a Parcelable data class that screens can pass in bundles. Each enum keeps a string id
 * equal to its constant's name.
 */
package br.com.daldadex.iti.managecards.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

enum class ProposalStatus(val id: String) {
    PENDING("PENDING"),
    WAYOUT_ANALYSIS_REJECTED("WAYOUT_ANALYSIS_REJECTED"),
    WAYOUT_REQUIRED("WAYOUT_REQUIRED"),
    IN_WAYOUT_ANALYSIS("IN_WAYOUT_ANALYSIS"),
    ONBOARDING("ONBOARDING"),
    ONBOARD_FLOW_1("ONBOARD_FLOW_1"),
    ONBOARD_FLOW_2("ONBOARD_FLOW_2"),
    AUTOMATIC_SETUP("AUTOMATIC_SETUP"),
    PENDING_REFERRAL_TRANSACTION("PENDING_REFERRAL_TRANSACTION"),
    APPROVED("APPROVED"),
    SETUP("SETUP"),
    REJECTED("REJECTED"),
    CANCELED("CANCELED"),
    OVER_DUE("OVER_DUE"),
    OVER_DUE_WARNING("OVER_DUE_WARNING"),
    /**
     * UNKNOWN is also the BO's default status.
     */
    UNKNOWN("UNKNOWN")
}

enum class ProposalSource(val id: String) {
    ITI("ITI"),
    ITAU("ITAU")
}

@Parcelize
data class ProposalAdditionalInfo(
    val qualifiedForCreditProfileFlow: Boolean,
    val isPreApproved: Boolean
) : Parcelable

/** The user's iti credit card proposal: its status and the approved limit. */
@Parcelize
data class CreditCardProposalStatusBO(
    val proposalStatus: ProposalStatus = ProposalStatus.UNKNOWN,
    val limit: Double,
    val source: ProposalSource = ProposalSource.ITI,
    val additionalInfo: ProposalAdditionalInfo? = null
) : Parcelable {
    /**
     * status, status() and approvedLimit only read the constructor fields and add no logic.
     */
    val status: ProposalStatus get() = proposalStatus

    val approvedLimit: Double get() = limit

    fun status(): ProposalStatus = proposalStatus
}
