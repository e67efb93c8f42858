package com.daldadex.iti.data.session

import com.daldadex.iti.data.models.BankAccountDTO

/**
 * The signed-in user's session: whether the user is a person (PF) or a company (PJ).
 * The sign-in that opens the session sets it through [SessionUtil.session].
 */
class Session(
    private val pf: Boolean = true,
    private val cardsLimit: String? = null,
    /** The user's own account, the source of the payments the user makes. */
    val bankAccount: BankAccountDTO = BankAccountDTO(),
    val companyName: String? = null,
    val documentNumber: String? = null,
    val cityCode: Int? = null
) {

    /** The open session's id, as the services the session opens take it (the sign-in sets it). */
    var sessionId: String = ""

    fun isPf(): Boolean = pf

    /** How many cards the user may keep registered; none when the sign-in gave no limit. */
    fun cardsLimit(): String? = cardsLimit

    /** The signed-in company's CNPJ for a PJ user; empty for a person. */
    fun getCompanyDocument(): String = SessionUtil.user.companyDocument.orEmpty()
}
