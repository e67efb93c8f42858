package com.daldadex.iti.common.domain.digitalwithdrawal.usecase

import com.daldadex.iti.common.domain.digitalwithdrawal.repository.DigitalWithdrawalWhitelistRepository
import io.reactivex.Single

/** With the list validation switched off every client passes; with it on, only those on the list. */
class ValidateWithdrawalWhitelistUseCase(
    private val digitalWithdrawalWhitelistRepository: DigitalWithdrawalWhitelistRepository,
    private val isWhitelistValidationFeatureEnabled: Boolean
) {
    fun execute(): Single<Boolean> =
        if (isWhitelistValidationFeatureEnabled) digitalWithdrawalWhitelistRepository.isInWhitelist()
        else Single.just(true)
}
