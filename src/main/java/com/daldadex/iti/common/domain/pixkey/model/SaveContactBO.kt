package com.daldadex.iti.common.domain.pixkey.model

/** The contact as the user saved it, compared with the one the Pix directory now holds. */
data class SaveContactBO(
    val name: String? = null,
    val accountType: String? = null,
    val bankAccount: BankAccountBO = BankAccountBO()
)
