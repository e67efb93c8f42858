/*
 * Hands the flow's report to a started service as an intent extra, so the send does not rely on
 * the screen's scope.
 */
package br.com.daldadex.iti.recallfaces.presentation.viewmodels

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.recallfaces.domain.dto.BiometricRegistrationOfferDTO
import br.com.daldadex.iti.recallfaces.presentation.base.RecallFaceState
import br.com.daldadex.iti.recallfaces.services.RESULT_EXTRA
import br.com.daldadex.iti.recallfaces.services.SendBiometricResultService
import kotlinx.coroutines.flow.MutableStateFlow

/** Hands the flow's result to SendBiometricResultService, which sends it after the screen is gone. */
internal class RecallFacesApiHandler(private val state: MutableStateFlow<RecallFaceState>) {
    /**
     * The offer goes in as a Serializable extra under RESULT_EXTRA, and startService returns at
     * once, so nothing here waits for the send.
     */
    fun sendResult(context: Context, offer: BiometricRegistrationOfferDTO) {
        context.startService(Intent(context, SendBiometricResultService::class.java).putExtra(RESULT_EXTRA, offer))
    }
}
