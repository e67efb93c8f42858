/*
 * Describes one page of invoice postings, together with the paging data from the same response.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

data class InvoicePostingResponse(
    @SerializedName("items") val items: List<InvoicePostingItem>,
    @SerializedName("paging") val paging: Paging
)
