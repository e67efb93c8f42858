/*
 * The optional name/value pair shown above an inline list's lines.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model

data class InlineListDescriptionVO(
    val name: String? = null,
    val value: String? = null
)
