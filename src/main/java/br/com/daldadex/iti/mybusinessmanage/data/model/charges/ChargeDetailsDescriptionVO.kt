package br.com.daldadex.iti.mybusinessmanage.data.model.charges

/**
 * Same nullable name/value shape as the other pair types, but a distinct class.
 */
data class ChargeDetailsDescriptionVO(
    val name: String? = null,
    val value: String? = null
)
