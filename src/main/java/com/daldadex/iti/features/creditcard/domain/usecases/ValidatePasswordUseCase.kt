/*
 * Hands the candidate password to GetPasswordRulesRepository.load and returns its Either, with the
 * success side narrowed to PasswordSuccess.Valid.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.features.creditcard.data.repository.GetPasswordRulesRepository
import com.daldadex.iti.features.creditcard.data.repository.PasswordFailure
import com.daldadex.iti.features.creditcard.data.repository.PasswordSuccess
import javax.inject.Inject

/** Checks a new physical card password against the password rules. */
class ValidatePasswordUseCase @Inject constructor(
    private val passwordRulesRepository: GetPasswordRulesRepository
) {

    /**
     * As an operator invoke, callers write useCase(password) inside a coroutine.
     */
    suspend operator fun invoke(password: String): Either<PasswordFailure, PasswordSuccess.Valid> =
        passwordRulesRepository.load(password)
}
