package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

/** One page of the card's timeline: the same postings as an invoice's. */
data class TimelineResponse(
    @SerializedName("items") val items: List<InvoicePostingItem>,
    @SerializedName("paging") val paging: Paging?
)
