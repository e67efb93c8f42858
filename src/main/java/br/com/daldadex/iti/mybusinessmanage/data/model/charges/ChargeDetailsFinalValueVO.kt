package br.com.daldadex.iti.mybusinessmanage.data.model.charges

/**
 * Value is kept as a nullable string, not a number; both fields default to null.
 */
data class ChargeDetailsFinalValueVO(
    val name: String? = null,
    val value: String? = null
)
