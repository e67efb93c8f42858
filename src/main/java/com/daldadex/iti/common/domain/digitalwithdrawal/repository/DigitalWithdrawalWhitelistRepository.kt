package com.daldadex.iti.common.domain.digitalwithdrawal.repository

import io.reactivex.Single

/** Whether the client is on the digital withdrawal's list of allowed users. */
interface DigitalWithdrawalWhitelistRepository {
    fun isInWhitelist(): Single<Boolean>
}
