/*
 * Holds contract terms: an optional icon and title plus a list of paragraphs.
 */
package br.com.daldadex.iti.migration.domain.vo

data class ContractTermsVO(
    val icon: String?,
    val title: String?,
    val paragraph: List<String>
)
