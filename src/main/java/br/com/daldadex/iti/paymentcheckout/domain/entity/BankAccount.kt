/*
 * Bank, branch and account details, each an empty string by default, Serializable.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

import java.io.Serializable

data class BankAccount(
    val bankName: String = "",
    val bankCode: String = "",
    val branchNumber: String = "",
    val accountNumber: String = "",
    val accountDigit: String = "",
    val accountType: String = ""
) : Serializable
