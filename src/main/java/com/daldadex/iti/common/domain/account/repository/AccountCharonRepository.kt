package com.daldadex.iti.common.domain.account.repository

import com.daldadex.iti.common.domain.account.model.AccountHolder
import com.daldadex.iti.common.domain.account.model.AccountHolderRequest
import com.daldadex.iti.common.domain.account.model.HomeLegacyResponse
import io.reactivex.Completable
import io.reactivex.Single

/** The user's account as the account service (Charon) gives it. */
interface AccountCharonRepository {
    fun fetchHomeLegacy(): Single<HomeLegacyResponse>

    fun saveIdlToggle(isIdl: Boolean): Completable

    /** Requests the account holder; the answer is kept for [getCachedAccountHolder]. */
    fun fetchAccountHolder(request: AccountHolderRequest): Single<AccountHolder>

    /** The account holder kept from the last [fetchAccountHolder]; throws when none was kept. */
    fun getCachedAccountHolder(): AccountHolder
}
