package br.com.daldadex.iti.mybusinesschargeback.data.contestation.remote

import com.google.gson.annotations.SerializedName

/** The merchant's defence of a chargeback: a comment and the documents, each file base64-encoded. */
data class ChargebackFileContestationRequest(
    @SerializedName("chargeback_id") val chargebackId: String,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("files") val files: List<ContestationFile> = emptyList()
) {
    data class ContestationFile(
        @SerializedName("name") val name: String,
        @SerializedName("content") val content: String
    )
}
