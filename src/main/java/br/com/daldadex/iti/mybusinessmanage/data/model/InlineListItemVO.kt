/*
 * One name/value line of an inline list card; either may be null.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model

data class InlineListItemVO(
    val name: String? = null,
    val value: String? = null
)
