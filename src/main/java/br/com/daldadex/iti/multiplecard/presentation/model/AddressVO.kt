/*
 * Holds an address for the screen and builds its display text by joining only the non-blank parts,
 * where blank means empty or spaces only.
 */
package br.com.daldadex.iti.multiplecard.presentation.model

data class AddressVO(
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

/** "Street, 10" */
fun AddressVO.formatAddressTitle(): String = listOf(street, number).filter { it.isNotBlank() }.joinToString(", ")

/** "Apt 2, Centre, City - ST, 01234-000": the parts that are filled. */
fun AddressVO.formatAddressDescription(): String {
    // City and state join with a dash, so "Recife" and "PE" give "Recife - PE". With the state
    // blank this is just "Recife", and with both blank it is an empty string that the next line
    // drops.
    val cityState = listOf(city, state).filter { it.isNotBlank() }.joinToString(" - ")
    return listOf(complement, neighborhood, cityState, zipCode).filter { it.isNotBlank() }.joinToString(", ")
}

/** The title and description on one line. */
fun AddressVO.formatAddress(): String =
    listOf(formatAddressTitle(), formatAddressDescription()).filter { it.isNotBlank() }.joinToString(", ")

/**
 * These wrappers give callers that pass the address as an argument the same text as the extension
 * functions.
 */
fun addressTitle(address: AddressVO): String = address.formatAddressTitle()

fun addressDescription(address: AddressVO): String = address.formatAddressDescription()
