/*
 * One label/value line of a SimpleInlineListVO card; both may be null.
 */
package br.com.daldadex.iti.mybusiness.data.model

data class SimpleInlineListItemVO(
    val label: String? = null,
    val value: String? = null
)
