/*
 * A postal address; every field defaults to empty, so AddressBO() builds a blank address and
 * callers set only the fields they have.
 */
package br.com.daldadex.iti.multiplecard.domain.entity.person

data class AddressBO(
    val street: String = "",
    val isMain: Boolean = false,
    val number: String = "",
    val complement: String = "",
    val neighborhood: String = "",
    val city: String = "",
    val state: String = "",
    val zipCode: String = "",
    val country: String = "",
    val countryCode: String = "",
    val purposes: List<String> = listOf(),
    val reference: String = ""
)
