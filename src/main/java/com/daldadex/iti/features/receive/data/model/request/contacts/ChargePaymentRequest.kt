/*
 * Describes a charge as one source holder plus a list of destination holders sent under
 * destination_holders; the description stays null unless set.
 */
package com.daldadex.iti.features.receive.data.model.request.contacts

import com.google.gson.annotations.SerializedName

data class ChargePaymentRequest(
    @SerializedName("description")
    private val description: String? = null,
    @SerializedName("source_holder")
    private val sourceHolder: SourceHolderRequest = SourceHolderRequest(),
    @SerializedName("destination_holders")
    private val listDestinationHolder: List<DestinationHolderRequest> = ArrayList()
)
