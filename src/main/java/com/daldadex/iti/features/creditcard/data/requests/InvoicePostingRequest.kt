package com.daldadex.iti.features.creditcard.data.requests

/** One page of an invoice's postings. */
data class InvoicePostingRequest(
    var page: Int,
    val pageSize: Int,
    val statementId: String?
)
