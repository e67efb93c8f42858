/*
 * The highlighted name/value pair shown below an inline list's lines.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model

data class InlineListHighlightVO(
    val name: String? = null,
    val value: String? = null
)
