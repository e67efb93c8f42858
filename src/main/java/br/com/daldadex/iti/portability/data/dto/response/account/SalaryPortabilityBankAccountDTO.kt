/*
 * Holds bank, agency, account number and digit as strings, each defaulting to empty.
 */
package br.com.daldadex.iti.portability.data.dto.response.account

data class SalaryPortabilityBankAccountDTO(
    val bankNumber: String = "",
    val agency: String = "",
    val accountNumber: String = "",
    val accountDigit: String = ""
)
