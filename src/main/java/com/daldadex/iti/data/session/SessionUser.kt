package com.daldadex.iti.data.session

import com.daldadex.iti.data.models.BankAccountDTO

/** The signed-in user: name, documents (a company's beside the person's), phone and iti account. */
data class SessionUser(
    val name: String? = null,
    val document: String? = null,
    val companyDocument: String? = null,
    val phone: String? = null,
    val bankAccount: BankAccountDTO? = null
) {
    /** The id of the iti account (the withdrawal sends it); the sign-in sets it. */
    var accountId: Int? = null
}
