/*
 * Wraps the password in PasswordSetupParams and hands it to the password setup repository,
 * returning its Either of failure or success from a suspend call rather than an Rx Single.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.features.creditcard.data.repository.PasswordSetupCardAutomaticDebitRepository
import com.daldadex.iti.features.creditcard.data.repository.PasswordSetupFailure
import com.daldadex.iti.features.creditcard.data.repository.PasswordSetupParams
import com.daldadex.iti.features.creditcard.data.repository.PasswordSetupSuccess
import javax.inject.Inject

/** Sets the physical card's password in the setup that turns on the automatic debit. */
class SetPasswordSetupCardAutomaticDebitUseCase @Inject constructor(
    private val passwordSetupCardAutomaticDebitRepository: PasswordSetupCardAutomaticDebitRepository
) {

    /**
     * Must be called from a coroutine; no dispatcher is chosen here, so threading is up to the
     * repository.
     */
    suspend fun execute(password: String): Either<PasswordSetupFailure, PasswordSetupSuccess> =
        passwordSetupCardAutomaticDebitRepository.load(PasswordSetupParams(password))
}
