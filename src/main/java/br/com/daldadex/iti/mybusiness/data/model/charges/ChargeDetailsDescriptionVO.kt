/*
 * Name and value pair for a description; either may be null.
 */
package br.com.daldadex.iti.mybusiness.data.model.charges

data class ChargeDetailsDescriptionVO(
    val name: String? = null,
    val value: String? = null
)
