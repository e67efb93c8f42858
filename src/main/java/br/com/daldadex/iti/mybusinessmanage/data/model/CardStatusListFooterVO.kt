/*
 * Label and value strings for a status card footer, private and nullable.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model

data class CardStatusListFooterVO(
    private val label: String? = null,
    private val value: String? = null
)
