/*
 * Holds the display data for one installment detail row; every field has a default, so callers set
 * only what a row needs.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.model.vo

data class AgreementInstallmentDetailsItemVO(
    val alertTitle: String? = "",
    val title: Int? = null,
    val subtitle: String? = "",
    val subtitleContentDescription: String? = null,
    val value: String? = "",
    val valueInDouble: Double = 0.0,
    val margin: Int? = null,
    val hasDivider: Boolean = false
)
