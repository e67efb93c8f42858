package br.com.daldadex.iti.feature.domain.model

/** One item of a draft's data group as the draft keeps it. */
data class SubData(
    val id: Int,
    val name: String,
    val active: Boolean,
    val permissions: List<String>
)
