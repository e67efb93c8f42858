package br.com.daldadex.iti.mybusinessmanage.data.model.charges

/**
 * Name and value both default to null, so a bare instance carries no key.
 */
data class ChargeDetailsPixKeyVO(
    val name: String? = null,
    val value: String? = null
)
