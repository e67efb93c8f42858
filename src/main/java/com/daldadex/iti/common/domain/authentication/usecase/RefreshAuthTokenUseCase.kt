package com.daldadex.iti.common.domain.authentication.usecase

import com.daldadex.iti.common.domain.authentication.repository.AuthenticationTokenRepository
import io.reactivex.Single

/** Renews the session's authentication token; an answer without a token is a failure. */
class RefreshAuthTokenUseCase(private val repository: AuthenticationTokenRepository) {

    operator fun invoke(): Single<String> =
        repository.refreshToken().map { token ->
            token.ifEmpty { throw IllegalStateException("The token refresh answered without a token") }
        }
}
