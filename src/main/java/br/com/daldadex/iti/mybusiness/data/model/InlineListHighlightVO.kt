/*
 * The highlighted label/value pair shown as an inline list's final value.
 */
package br.com.daldadex.iti.mybusiness.data.model

data class InlineListHighlightVO(
    val label: String? = null,
    val value: String? = null
)
