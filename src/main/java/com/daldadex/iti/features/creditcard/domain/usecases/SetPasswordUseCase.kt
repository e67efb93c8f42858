/*
 * Wraps the chosen password in PasswordSetupParams and returns PasswordSetupRepository.load's
 * Either as it is, with no check or mapping of its own.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.features.creditcard.data.repository.PasswordSetupFailure
import com.daldadex.iti.features.creditcard.data.repository.PasswordSetupParams
import com.daldadex.iti.features.creditcard.data.repository.PasswordSetupRepository
import com.daldadex.iti.features.creditcard.data.repository.PasswordSetupSuccess
import javax.inject.Inject

/** Sets the physical card's password. */
class SetPasswordUseCase @Inject constructor(
    private val passwordSetupRepository: PasswordSetupRepository
) {

    /**
     * Nothing is caught here, so an exception thrown by load reaches the caller.
     */
    suspend fun execute(password: String): Either<PasswordSetupFailure, PasswordSetupSuccess> =
        passwordSetupRepository.load(PasswordSetupParams(password))
}
