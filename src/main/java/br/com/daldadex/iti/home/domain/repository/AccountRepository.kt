/*
 * The home's account data: the account holder, the local and remote balance, stored boolean flags
 * by key, and an access count.
 */
package br.com.daldadex.iti.home.domain.repository

import br.com.daldadex.iti.home.data.remote.dto.AccountHolderDTO
import br.com.daldadex.iti.home.data.remote.dto.BalanceResponseState

interface AccountRepository {
    suspend fun fetchAccountHolder(userId: String, forceRefresh: Boolean): Result<AccountHolderDTO>
    suspend fun getLocalBalance(): Double?
    suspend fun getRemoteBalance(accountHolder: AccountHolderDTO?): BalanceResponseState
    suspend fun getBoolean(key: String): Boolean
    suspend fun getAccessCount(): Int
}
