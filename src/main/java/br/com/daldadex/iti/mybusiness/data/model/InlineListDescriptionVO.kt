/*
 * A label and value pair where both are required and neither may be null.
 */
package br.com.daldadex.iti.mybusiness.data.model

data class InlineListDescriptionVO(
    val label: String,
    val value: String
)
