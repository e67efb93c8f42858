/*
 * Pairs a Details and a Summary, each defaulting to a fresh instance.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

data class Disclaimer(
    val details: Details = Details(),
    val summary: Summary = Summary()
)
