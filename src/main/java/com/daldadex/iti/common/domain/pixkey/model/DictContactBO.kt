package com.daldadex.iti.common.domain.pixkey.model

/** The owner and account the Pix directory (DICT) holds for a key. */
data class DictContactBO(
    val bankAccount: BankAccountBO = BankAccountBO(),
    val documentNumber: String? = null,
    val entityType: String? = null,
    val name: String? = null,
    val key: KeyBO = KeyBO()
)
