/*
 * Groups a nullable title with content entries, where contents defaults to an empty list rather
 * than null.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.model.chargeback

data class ChargeBackInformationVO(
    val title: String? = null,
    val contents: List<ChargeBackInfoContentVO> = listOf()
)
