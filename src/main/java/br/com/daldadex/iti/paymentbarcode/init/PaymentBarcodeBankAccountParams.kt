/*
 * Holds bank account details, with text fields defaulting to empty strings and the balance to
 * zero.
 */
package br.com.daldadex.iti.paymentbarcode.init

data class PaymentBarcodeBankAccountParams(
    val accountNumber: String = "",
    val bankNumber: String = "",
    val agency: String = "",
    val accountDigit: String = "",
    val currentBalance: Double = 0.0
)
