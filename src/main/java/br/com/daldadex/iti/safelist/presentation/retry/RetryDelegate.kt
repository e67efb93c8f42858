package br.com.daldadex.iti.safelist.presentation.retry

import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

/**
 * Runs a use case and tells its error handler whether a retry is still allowed (RetryDelegateImpl).
 */
interface RetryDelegate {
    suspend fun <Response, Params> launchUseCaseWithRetryRule(
        function: suspend (Params) -> Either<Exception, Response>,
        params: Params,
        onSuccess: (Response) -> Unit,
        onError: (Exception, Boolean) -> Unit
    )

    suspend fun <Response> launchUseCaseWithRetryRule(
        function: suspend () -> Either<Exception, Response>,
        onSuccess: (Response) -> Unit,
        onError: (Exception, Boolean) -> Unit
    )
}
