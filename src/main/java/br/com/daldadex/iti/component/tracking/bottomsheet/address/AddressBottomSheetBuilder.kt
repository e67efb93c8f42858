/*
 * Holds the texts, button labels, links and listener for the address sheet. A null
 * alertDescription hides the alert card.
 */
package br.com.daldadex.iti.component.tracking.bottomsheet.address

data class AddressBottomSheetBuilder(
    val title: String = "",
    val description: String = "",
    val info: String = "",
    val alertDescription: String? = null,
    val alertIcon: String? = null,
    val primaryButtonLabel: String = "",
    val primaryButtonLink: String = "",
    val secondaryButtonLabel: String = "",
    val secondaryButtonLink: String = "",
    val listener: AddressBottomSheetListener? = null
)
