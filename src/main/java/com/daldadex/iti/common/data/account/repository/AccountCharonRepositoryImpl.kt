/*
 * Serves the account's home data and holder from the account service and writes the IDL toggle to
 * secure storage. fetchAccountHolder keeps the last holder it fetched in memory.
 * getCachedAccountHolder therefore works only after a fetch has succeeded on this same instance.
 */
package com.daldadex.iti.common.data.account.repository

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import com.daldadex.iti.common.domain.account.model.AccountHolder
import com.daldadex.iti.common.domain.account.model.AccountHolderRequest
import com.daldadex.iti.common.domain.account.model.HomeLegacyResponse
import com.daldadex.iti.common.domain.account.repository.AccountCharonRepository
import io.reactivex.Completable
import io.reactivex.Single

/** [AccountCharonRepository] over [AccountCloudApi]; the IDL toggle is kept in secure storage. */
class AccountCharonRepositoryImpl(
    private val api: AccountCloudApi,
    private val secureStorageContract: SecureStorageContract
) : AccountCharonRepository {

    /**
     * Null until a fetch succeeds; each later successful fetch replaces it, and a failed fetch
     * leaves it as it was.
     */
    private var accountHolder: AccountHolder? = null

    override fun fetchHomeLegacy(): Single<HomeLegacyResponse> = api.fetchHomeLegacy()

    /**
     * The save runs only when the Completable is subscribed, not when this method is called.
     */
    override fun saveIdlToggle(isIdl: Boolean): Completable =
        Completable.fromAction { secureStorageContract.save(IDL_TOGGLE_KEY, isIdl) }

    override fun fetchAccountHolder(request: AccountHolderRequest): Single<AccountHolder> =
        api.fetchAccountHolder(request).doOnSuccess { accountHolder = it }

    /**
     * Throws IllegalStateException when no fetchAccountHolder call has succeeded yet.
     */
    override fun getCachedAccountHolder(): AccountHolder =
        accountHolder ?: throw IllegalStateException("No account holder was fetched")

    private companion object {
        const val IDL_TOGGLE_KEY = "keyIdlToggle"
    }
}
