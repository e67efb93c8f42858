/*
 * Checks a candidate card password on the IO dispatcher. The PasswordFailure that
 * CardPasswordValidationRules.findFailure reports becomes a Left, and when no rule is broken the
 * result is Right(PasswordSuccess.Valid).
 */
package com.daldadex.iti.features.creditcard.data.repository

import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.core.provider.DispatcherProvider
import com.daldadex.iti.core.repository.Repository
import kotlinx.coroutines.withContext
import javax.inject.Inject

/** Checks a new card password against [CardPasswordValidationRules]. */
class GetPasswordRulesRepository @Inject constructor(
    private val dispatcherProvider: DispatcherProvider
) : Repository<String, Either<PasswordFailure, PasswordSuccess.Valid>> {

    override suspend fun load(params: String): Either<PasswordFailure, PasswordSuccess.Valid> =
        withContext(dispatcherProvider.ioContext()) {
            // A null from findFailure means every rule passed. A non-null failure skips the elvis
            // branch and becomes the Left.
            CardPasswordValidationRules.findFailure(params)
                ?.let { Either.Left(it) }
                ?: Either.Right(PasswordSuccess.Valid)
        }
}
