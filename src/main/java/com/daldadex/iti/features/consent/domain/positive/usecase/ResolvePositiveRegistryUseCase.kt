/*
 * Works out the outcome of a positive credit registry consent check and reports it only through
 * the onResult callback. If the injected feature flag is off, it reports ConsentTurnedOff and
 * stops. Otherwise it looks up the status for the session client and does one of three things:
 * forwards the status as is, starts registration through the service, or maps the failure to a
 * generic error.
 */
package com.daldadex.iti.features.consent.domain.positive.usecase

import androidx.activity.ComponentActivity
import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.consent.ui.positive.PositiveCreditRegistryService
import javax.inject.Inject
import javax.inject.Named

class ResolvePositiveRegistryUseCase @Inject constructor(
    private val getPositiveRegistryStatusUseCase: GetPositiveRegistryStatusUseCase,
    private val positiveCreditRegistryService: PositiveCreditRegistryService,
    @Named("feat_consent_cadastro_positivo") private val positiveRegistryToggleIsEnable: Boolean
) {

    data class Params(
        val activity: ComponentActivity,
        val onResult: (result: ConsentResult<ConsentSuccess>) -> Unit
    )

    suspend fun resolve(params: Params) {
        if (!positiveRegistryToggleIsEnable) {
            params.onResult(ConsentResult.Error(ConsentFailure.ConsentTurnedOff))
            return
        }

        /**
         * A missing session client id becomes an empty string, so the status lookup still runs.
         */
        val status = getPositiveRegistryStatusUseCase.getStatus(
            GetPositiveRegistryStatusUseCase.Params(clientId = SessionUtil.getClientId() ?: "")
        )
        /**
         * A Complete result and a NotConsented error pass through unchanged. A result that is
         * neither Complete nor Error sends nothing to onResult.
         */
        when (status) {
            is ConsentResult.Complete -> params.onResult(status)

            is ConsentResult.Error -> when (val exception = status.exception) {

                is ConsentFailure.ConsentNotFound ->
                    positiveCreditRegistryService.register(params.activity, params.onResult)

                is ConsentFailure.NotConsented -> params.onResult(status)

                else -> params.onResult(ConsentResult.Error(ConsentFailure.ConsentError))
            }

            else -> Unit
        }
    }

}
