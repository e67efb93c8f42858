package br.com.daldadex.it.model.domain.timeline

import com.google.gson.annotations.SerializedName

/** The request that reverses (cancels) a transfer of the timeline by its transaction id. */
class TimelineTransferReversalRequest(
    @SerializedName("transaction_id") val transactionId: String
)
