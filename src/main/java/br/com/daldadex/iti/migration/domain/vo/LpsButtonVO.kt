package br.com.daldadex.iti.migration.domain.vo

/** The close-door page's button. */
data class LpsButtonVO(
    val title: String,
    val action: String,
    val type: String?
)
