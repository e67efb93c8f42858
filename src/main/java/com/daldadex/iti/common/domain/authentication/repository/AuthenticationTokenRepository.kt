package com.daldadex.iti.common.domain.authentication.repository

import io.reactivex.Single

/** The session's authentication token (the app's data module provides it). */
interface AuthenticationTokenRepository {

    /** Asks the backend for a new token of the open session: the token its answer carries (empty when none). */
    fun refreshToken(): Single<String>
}
