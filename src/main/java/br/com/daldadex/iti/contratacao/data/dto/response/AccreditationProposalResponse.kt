/*
 * Describes an accreditation proposal parsed from JSON. Equality, hashing and the text form are
 * all built from the same five properties.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can
 * call. JSON keys that are absent then keep these defaults. The key for wayOut is the
 * all-lowercase "wayout".
 */
class AccreditationProposalResponse(
    @SerializedName("redeProposalId")
    val redeProposalId: String = defaultString(),
    @SerializedName("approvalStatus")
    val approvalStatus: ApprovalStatus? = null,
    @SerializedName("offerCode")
    val offerCode: String = defaultString(),
    @SerializedName("wayout")
    val wayOut: Boolean = false,
    @SerializedName("paymentDetails")
    val paymentDetails: PaymentDetailsResponse = PaymentDetailsResponse()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccreditationProposalResponse) return false

        if (redeProposalId != other.redeProposalId) return false
        if (approvalStatus != other.approvalStatus) return false
        if (offerCode != other.offerCode) return false
        if (wayOut != other.wayOut) return false
        // paymentDetails defaults to a fresh instance, so this comparison rests on
        // PaymentDetailsResponse's own equals.
        if (paymentDetails != other.paymentDetails) return false

        return true
    }

    override fun hashCode(): Int {
        var result = redeProposalId.hashCode()
        // approvalStatus is the only nullable property, and a null value adds 0 here instead of
        // throwing.
        result = 31 * result + approvalStatus.hashCode()
        result = 31 * result + offerCode.hashCode()
        result = 31 * result + (if (wayOut) 1 else 0)
        result = 31 * result + paymentDetails.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccreditationProposalResponse(redeProposalId=$redeProposalId, " +
            "approvalStatus=$approvalStatus, " +
            "offerCode=$offerCode, " +
            "wayOut=$wayOut, " +
            "paymentDetails=$paymentDetails)"
    }
}
