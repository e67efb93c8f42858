package com.daldadex.iti.common.domain.account.repository

import com.daldadex.iti.common.domain.account.model.HomeLegacyResponse
import io.reactivex.Completable
import io.reactivex.Single

/** The user's account as the account service (Charon) gives it. */
interface AccountCharonRepository {
    fun fetchHomeLegacy(): Single<HomeLegacyResponse>

    fun saveIdlToggle(isIdl: Boolean): Completable
}
