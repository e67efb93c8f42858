/*
 * Wraps the source holder's bank account as the body of a charge-limit request.
 */
package com.daldadex.iti.features.receive.data.model.request.contacts

import com.google.gson.annotations.SerializedName

data class ChargeLimitRequest(
    @SerializedName("source_holder")
    private val sourceHolder: SourceHolderRequest = SourceHolderRequest()
)
