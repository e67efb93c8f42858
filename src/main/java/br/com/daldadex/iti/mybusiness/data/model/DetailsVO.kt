/*
 * Holds an optional label and value pair, both defaulting to null.
 */
package br.com.daldadex.iti.mybusiness.data.model

data class DetailsVO(
    val label: String? = null,
    val value: String? = null
)
