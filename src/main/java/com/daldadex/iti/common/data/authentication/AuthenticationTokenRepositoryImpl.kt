package com.daldadex.iti.common.data.authentication

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import br.com.daldadex.sdk.android.authcore.iti.AuthenticationUtils
import br.com.daldadex.sdk.android.authcore.iti.RefreshAuthTokenController
import br.com.daldadex.sdk.android.core.SessionManager
import com.daldadex.iti.common.domain.authentication.repository.AuthenticationTokenRepository
import com.daldadex.iti.core.router.ModularizationRouter
import io.reactivex.Single

/** [AuthenticationTokenRepository] over [AuthenticationApi] and secure storage. */
class AuthenticationTokenRepositoryImpl(
    private val api: AuthenticationApi,
    private val secureSharedPreferences: SecureStorageContract,
    private val modularizationRouter: ModularizationRouter
) : AuthenticationTokenRepository {

    /** The auth SDK's opaque-token refresh; a token the answer carries becomes the session's. */
    override fun refreshToken(): Single<String> =
        Single.defer { RefreshAuthTokenController.getInstance().callRefreshToken() }
            .map { response -> AuthenticationUtils.getTokenValueFromHeaders(response.headers).orEmpty() }
            .doOnSuccess { token -> if (token.isNotEmpty()) SessionManager.getInstance().authToken = token }
}
