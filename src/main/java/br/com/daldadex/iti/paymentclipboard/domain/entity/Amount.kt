/*
 * The amounts of a QR code charge, each null when absent, with the change and withdraw values
 * nested in withdrawal, which defaults to empty.
 */
package br.com.daldadex.iti.paymentclipboard.domain.entity

data class Amount(
    val allowsChange: Boolean? = null,
    val alterationModality: Int? = null,
    val discount: Double? = null,
    val fine: Double? = null,
    val interest: Double? = null,
    val original: Double? = null,
    val reduction: Double? = null,
    val total: Double? = null,
    val totalAmount: Double? = null,
    val withdrawal: Withdrawal = Withdrawal(),
)
