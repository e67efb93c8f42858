package com.daldadex.iti.common.data.account.repository

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import com.daldadex.iti.common.domain.account.repository.AccountRepository

/** [AccountRepository] over [AccountApi] and secure storage. */
class AccountRepositoryImpl(
    private val api: AccountApi,
    private val secureStorage: SecureStorageContract
) : AccountRepository
