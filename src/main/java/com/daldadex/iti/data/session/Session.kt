package com.daldadex.iti.data.session

/**
 * The signed-in user's session: whether the user is a person (PF) or a company (PJ).
 * The sign-in that opens the session sets it through [SessionUtil.session].
 */
class Session(private val pf: Boolean = true) {

    fun isPf(): Boolean = pf
}
