package br.com.daldadex.iti.addmoney.data.model

/** The user's account as the transfer-in screen shows and shares it. */
data class BankAccountDTO(
    val agency: String,
    val bankName: String,
    val accountType: String,
    val account: String,
    val accountDigit: String,
    val document: String
)
