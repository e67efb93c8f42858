package com.daldadex.iti.data.session

/**
 * The signed-in user's session: whether the user is a person (PF) or a company (PJ).
 * The sign-in that opens the session sets it through [SessionUtil.session].
 */
class Session(private val pf: Boolean = true, private val cardsLimit: String? = null) {

    fun isPf(): Boolean = pf

    /** How many cards the user may keep registered; none when the sign-in gave no limit. */
    fun cardsLimit(): String? = cardsLimit

    /** The signed-in company's CNPJ for a PJ user; empty for a person. */
    fun getCompanyDocument(): String = SessionUtil.user.companyDocument.orEmpty()
}
