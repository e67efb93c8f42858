/*
 * One title/value line of a simple inline list card; both are nullable.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model

data class SimpleInlineListItemVO(
    val title: String? = null,
    val value: String? = null
)
