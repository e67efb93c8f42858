package com.daldadex.iti.common.domain.digitalwithdrawal.repository

import io.reactivex.Single

/** [DigitalWithdrawalWhitelistRepository] over [DigitalWithdrawalWhitelistApi]. */
class DigitalWithdrawalWhitelistRepositoryImpl(
    private val api: DigitalWithdrawalWhitelistApi
) : DigitalWithdrawalWhitelistRepository {

    /**
     * Keeps only isOnWhitelist from the DTO. If the GET fails, the caller gets the Single's error,
     * not false.
     */
    override fun isInWhitelist(): Single<Boolean> = api.checkWhitelist().map { it.isOnWhitelist }
}
