/*
 * Holds a single fee value, which is zero when not given.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

data class Fee(
    val value: Double = 0.0
)
