/*
 * A receiver's bank account; every field defaults to an empty string, never null.
 */
package br.com.daldadex.iti.paymentclipboard.domain.entity

data class BankAccount(
    val accountNumber: String = "",
    val accountType: String = "",
    val bank: String = "",
    val bankName: String = "",
    val branch: String = "",
    val checkDigit: String = "",
)
