/*
 * Sets up a physical card password through CreditCardApi and returns Either a failure or the
 * wrapped response. load switches to the IO context, runs a simulation call as an authentication
 * gate, then sends the password in a PasswordSetupRequest. Any Throwable from either call is
 * caught and classified into a PasswordSetupFailure returned as Left.
 */
package com.daldadex.iti.features.creditcard.data.repository

import br.com.daldadex.sdk.android.core.exception.BackendException
import com.daldadex.iti.core.extensions.hasErrorStatus
import com.daldadex.iti.core.extensions.isAuthenticationCanceled
import com.daldadex.iti.core.extensions.isNetworkError
import com.daldadex.iti.core.extensions.toBackendExceptionVO
import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.core.provider.DispatcherProvider
import com.daldadex.iti.core.repository.Repository
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.creditcard.data.extensions.isCreditCardError
import com.daldadex.iti.features.creditcard.data.requests.PasswordSetupRequest
import javax.inject.Inject
import kotlinx.coroutines.withContext

@Suppress("kotlin:S112")
class PasswordSetupRepository @Inject constructor(
    private val creditCardApi: CreditCardApi,
    private val dispatcherProvider: DispatcherProvider
) : Repository<PasswordSetupParams, Either<PasswordSetupFailure, PasswordSetupSuccess.SetupSuccess>> {
    /**
     * The first matching branch of the when wins, so a network error is reported as Network even
     * if a later check would also match it.
     */
    override suspend fun load(params: PasswordSetupParams): Either<PasswordSetupFailure, PasswordSetupSuccess.SetupSuccess> {
        return withContext(dispatcherProvider.ioContext()) {
            try {
                // This must run before the real call. It throws the private marker errors that the
                // catch below maps to authentication failures.
                ensureAuthenticated()
                val response = creditCardApi.setupPhysicalCardPassword(PasswordSetupRequest(params.password))
                Either.Right(PasswordSetupSuccess.SetupSuccess(response))
            } catch (e: Throwable) {
                val failure = when {
                    e.isNetworkError() -> PasswordSetupFailure.Network
                    e.isCreditCardError() -> {
                        // With the flag on, credit-card errors become FraudAnalysis. With it off,
                        // they are reported the same way as a network failure.
                        if (SessionUtil.isFeatureEnabled(FEATURE_WAYOUT)) {
                            PasswordSetupFailure.FraudAnalysis
                        } else {
                            PasswordSetupFailure.Network
                        }
                    }
                    e is AuthenticationException -> PasswordSetupFailure.AuthenticationFailed
                    e is AuthenticationCanceled -> PasswordSetupFailure.AuthenticationCancelled
                    e is BackendException -> {
                        // Only a 422 response has its title and message copied into Backend. Any
                        // other backend status becomes Unknown.
                        if (e.hasErrorStatus(HTTP_UNPROCESSABLE_ENTITY)) {
                            val backendException = e.toBackendExceptionVO()
                            PasswordSetupFailure.Backend(backendException.errorTitle, backendException.errorMessage)
                        } else {
                            PasswordSetupFailure.Unknown
                        }
                    }
                    else -> PasswordSetupFailure.Unknown
                }
                Either.Left(failure)
            }
        }
    }

    /**
     * A null simulation result or any non-network error counts as failed authentication. Network
     * errors are rethrown unchanged, so load reports them as Network.
     */
    private fun ensureAuthenticated() {
        try {
            creditCardApi.simulateSetupPhysicalCardPassword() ?: throw AuthenticationException()
        } catch (e: Throwable) {
            when {
                e.isNetworkError() -> throw e
                e.isAuthenticationCanceled() -> throw AuthenticationCanceled()
                else -> throw AuthenticationException()
            }
        }
    }

    /**
     * These private markers pass from ensureAuthenticated to the catch in load.
     */
    private class AuthenticationException: Error()

    private class AuthenticationCanceled: Error()

    companion object {
        private const val FEATURE_WAYOUT = "feat_creditcard_wayout_android"
        private const val HTTP_UNPROCESSABLE_ENTITY = 422
    }
}
