/*
 * One label/value line of an InlineListVO card; both may be null.
 */
package br.com.daldadex.iti.mybusiness.data.model

data class InlineListItemVO(
    val label: String? = null,
    val value: String? = null
)
