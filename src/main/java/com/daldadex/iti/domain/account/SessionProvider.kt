package com.daldadex.iti.domain.account

import com.daldadex.iti.data.session.Session

/** Gives the signed-in user's session to the use cases that need it. */
interface SessionProvider {
    fun getSession(): Session
}
