package br.com.daldadex.iti.mybusinessmanage.data.model.charges

/**
 * All fields are optional; with no arguments, position is 0 and every text field is null.
 */
data class ChargeDetailsCardInformationVO(
    val type: String? = null,
    val position: Int = 0,
    val title: String? = null,
    val icon: String? = null,
    val content: String? = null
)
