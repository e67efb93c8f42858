/*
 * The charge read from a Pix QR code; its nested amount, dates and debtor default to empty
 * objects, never null.
 */
package br.com.daldadex.iti.paymentclipboard.domain.entity

data class Charge(
    val amount: Amount = Amount(),
    val dates: Dates = Dates(),
    val debtor: Debtor = Debtor(),
    val requestedInfoFromPayer: String? = null,
    val revision: Long? = null,
    val status: String? = null,
    val type: String? = null,
    val additionalInfo: List<AdditionalInfo>? = null,
)
