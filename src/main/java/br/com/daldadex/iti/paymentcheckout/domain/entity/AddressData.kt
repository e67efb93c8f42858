/*
 * Zip code, street, city and state, each empty by default, Serializable.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

import java.io.Serializable

data class AddressData(
    val zipCode: String = "",
    val street: String = "",
    val city: String = "",
    val state: String = ""
) : Serializable
