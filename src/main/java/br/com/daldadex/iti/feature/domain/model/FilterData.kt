package br.com.daldadex.iti.feature.domain.model

/** A status filter the consent management screens offer: its code, label and count. */
data class FilterData(
    val code: FilterCode,
    val name: String,
    val count: Int
)
