package com.daldadex.iti.common.data.authentication

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import com.daldadex.iti.common.domain.authentication.repository.AuthenticationTokenRepository
import com.daldadex.iti.core.router.ModularizationRouter

/** [AuthenticationTokenRepository] over [AuthenticationApi] and secure storage. */
class AuthenticationTokenRepositoryImpl(
    private val api: AuthenticationApi,
    private val secureSharedPreferences: SecureStorageContract,
    private val modularizationRouter: ModularizationRouter
) : AuthenticationTokenRepository
