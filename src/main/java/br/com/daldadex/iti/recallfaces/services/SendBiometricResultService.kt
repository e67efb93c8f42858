/*
 * Service that takes a BiometricRegistrationOfferDTO serialized under RESULT_EXTRA in its start
 * intent and submits it through the send-result use case. Submission runs in the injected
 * coroutine scope. A null intent, or one without the extra, sends nothing. Exceptions from the use
 * case are caught and printed.
 */
package br.com.daldadex.iti.recallfaces.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import br.com.daldadex.iti.recallfaces.domain.dto.BiometricRegistrationOfferDTO
import br.com.daldadex.iti.recallfaces.domain.usecase.ApiRecallFacesUseCases
import br.com.daldadex.iti.recallfaces.presentation.base.RecallFacesComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * Extra key that a start intent must carry for a result to be sent.
 */
internal const val RESULT_EXTRA = "resultExtra"

class SendBiometricResultService : Service(), RecallFacesComponent {

    private val useCases: ApiRecallFacesUseCases by inject()
    private val scope: CoroutineScope by inject()

    override fun onBind(p0: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        parseOfferDto(intent)?.let {
            sendResult(it)
        }
        // Returns the base result whether or not a send began; the submission continues in the
        // coroutine.
        return super.onStartCommand(intent, flags, startId)
    }

    private fun parseOfferDto(intent: Intent?) =
        intent?.takeIf { it.hasExtra(RESULT_EXTRA) }
            ?.let { it.getSerializableExtra(RESULT_EXTRA) as BiometricRegistrationOfferDTO }

    private fun sendResult(offerDTO: BiometricRegistrationOfferDTO) {
        scope.launch {
            try {
                val sendResultUseCase = useCases.sendResultCapturedUseCase()
                sendResultUseCase.execute(offerDTO)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
