package br.com.daldadex.iti.salelink.domain.models

/** Whether sale links are on (null when the service did not say), and their value rule. */
data class ServiceToggle(
    val paymentLinkEnabled: Boolean?,
    val paymentLinkRules: LinkRule,
)
