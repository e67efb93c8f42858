package br.com.daldadex.iti.migration.domain.vo

/** One card of the quiz's middle screen. */
data class TruthOrMythInformationVO(
    val title: String = "",
    val description: String = "",
    val icon: String = "",
    val type: String = "",
    val tagInfo: String? = null
)
