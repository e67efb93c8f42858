/*
 * Label–value pair whose omitted fields stay null, so readers must null-check.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model

data class DetailsVO(
    val label: String? = null,
    val value: String? = null
)
