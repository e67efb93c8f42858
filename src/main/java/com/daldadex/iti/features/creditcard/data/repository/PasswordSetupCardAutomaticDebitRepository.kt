/*
 * Sets the physical card's password in two steps on the IO dispatcher. The first is the simulate
 * call, whose errors map to authentication outcomes. The second is the V2 setup call with the new
 * password. A failure in the first step maps to Network, AuthenticationCancelled or
 * AuthenticationFailed, and the setup call is then skipped. A failure in the second step maps only
 * to Network or Unknown. A success wraps the setup response in SetupSuccess.
 */
package com.daldadex.iti.features.creditcard.data.repository

import com.daldadex.iti.core.extensions.isAuthenticationCanceled
import com.daldadex.iti.core.extensions.isNetworkError
import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.core.provider.DispatcherProvider
import com.daldadex.iti.core.repository.Repository
import com.daldadex.iti.features.creditcard.data.requests.PasswordSetupRequest
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Sets the physical card's password in the setup that also turns on the automatic debit
 * (realizaSetupSenhaCartaoCreditoFisicoV2), after the same authentication as [PasswordSetupRepository].
 */
class PasswordSetupCardAutomaticDebitRepository @Inject constructor(
    private val creditCardApi: CreditCardApi,
    private val dispatcherProvider: DispatcherProvider
) : Repository<PasswordSetupParams, Either<PasswordSetupFailure, PasswordSetupSuccess.SetupSuccess>> {

    override suspend fun load(params: PasswordSetupParams): Either<PasswordSetupFailure, PasswordSetupSuccess.SetupSuccess> =
        withContext(dispatcherProvider.ioContext()) {
            try {
                creditCardApi.simulateSetupPhysicalCardPassword()
            } catch (e: Throwable) {
                // return@withContext leaves the whole block at once, so a failed simulation never
                // reaches the setup call below.
                return@withContext Either.Left(
                    when {
                        // Network is checked first, so a network error during authentication is
                        // reported as Network and never as an authentication failure.
                        e.isNetworkError() -> PasswordSetupFailure.Network
                        e.isAuthenticationCanceled() -> PasswordSetupFailure.AuthenticationCancelled
                        else -> PasswordSetupFailure.AuthenticationFailed
                    }
                )
            }
            try {
                val response = creditCardApi.setupPhysicalCardPasswordV2(PasswordSetupRequest(params.password))
                Either.Right(PasswordSetupSuccess.SetupSuccess(response))
            } catch (e: Throwable) {
                Either.Left(if (e.isNetworkError()) PasswordSetupFailure.Network else PasswordSetupFailure.Unknown)
            }
        }
}
