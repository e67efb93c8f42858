/*
 * Pairs a bank account with a phone number; every field defaults to empty.
 */
package br.com.daldadex.iti.portability.data.dto.response.account

data class SalaryPortabilityAccountInfoDTO(
    val salaryPortabilityBankAccount: SalaryPortabilityBankAccountDTO = SalaryPortabilityBankAccountDTO(),
    val phoneNumber: String = ""
)
