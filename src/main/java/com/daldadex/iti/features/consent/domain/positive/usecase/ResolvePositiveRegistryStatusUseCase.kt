/*
 * Decides the positive-registry consent status for the current session's client and hands it to a
 * callback, not a return value. A feature flag can short-circuit everything, and errors from
 * GetPositiveRegistryStatusUseCase are normalized before they are delivered.
 */
package com.daldadex.iti.features.consent.domain.positive.usecase

import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import com.daldadex.iti.data.session.SessionUtil
import javax.inject.Inject
import javax.inject.Named

class ResolvePositiveRegistryStatusUseCase @Inject constructor(
    private val statusUseCase: GetPositiveRegistryStatusUseCase,
    @Named("feat_consent_cadastro_positivo") private val positiveRegistryEnabled: Boolean
) {

    suspend fun resolve(params: Params) {
        // With the flag off, the callback gets ConsentTurnedOff and no lookup happens.
        if (!positiveRegistryEnabled) {
            params.onResult(ConsentResult.Error(ConsentFailure.ConsentTurnedOff))
            return
        }

        // A missing session client id is sent as an empty string, not skipped.
        val result = statusUseCase.getStatus(
            GetPositiveRegistryStatusUseCase.Params(
                SessionUtil.getClientId() ?: ""
            )
        )

        // ConsentNotFound and NotConsented reach the caller as they are; any other error is
        // replaced by a generic ConsentError.
        if (shouldReportError(result)) {
            params.onResult(ConsentResult.Error(ConsentFailure.ConsentError))
        } else {
            params.onResult(result)
        }
    }

    /**
     * True only for errors outside the two pass-through failures. A Complete result is never
     * treated as an error.
     */
    private fun shouldReportError(
        result: ConsentResult<ConsentSuccess>
    ) = result is ConsentResult.Error &&
            result.exception !is ConsentFailure.ConsentNotFound &&
            result.exception !is ConsentFailure.NotConsented

    data class Params(
        val onResult: (ConsentResult<ConsentSuccess>) -> Unit
    )
}
