/*
 * A street address with every part nullable and null by default, Serializable.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

import java.io.Serializable

data class Address(
    val street: String? = null,
    val number: String? = null,
    val complement: String? = null,
    val zipCode: String? = null
) : Serializable
