package com.daldadex.iti.domain.models.data.useterms

/** A terms document as the server sends it, Base64-encoded. */
data class TermsResponse(
    val encodedTerms: String
)
