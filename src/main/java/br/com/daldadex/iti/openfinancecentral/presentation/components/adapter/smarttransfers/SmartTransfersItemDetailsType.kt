/*
 * Sealed set of row kinds for a transfer details list: a label with two optional values, a
 * data-less section marker, and an account-and-branch row.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers

sealed class SmartTransfersItemDetailsType {

    data class StItemDetails(
        val label: String? = null,
        val firstValue: String? = null,
        val secondValue: String? = null
    ): SmartTransfersItemDetailsType()

    object StItemDetailsSection: SmartTransfersItemDetailsType()

    data class StItemAccountDetails(
        val accountNumber: String? = null,
        val branch: String? = null
    ): SmartTransfersItemDetailsType()
}
