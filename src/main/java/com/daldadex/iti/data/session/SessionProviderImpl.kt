package com.daldadex.iti.data.session

import com.daldadex.iti.domain.account.SessionProvider

/** The session the sign-in opened (SessionUtil.session). */
class SessionProviderImpl : SessionProvider {
    override fun getSession(): Session = SessionUtil.currentSession()
}
