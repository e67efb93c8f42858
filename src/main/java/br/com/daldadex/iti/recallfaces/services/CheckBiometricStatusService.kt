/*
 * Service that checks, when both recall feature flags are on, whether the current session is
 * eligible for face recall, and if so opens RecallFacesActivity. Its collaborators come from Koin,
 * and the two flags are read once when the service is constructed from named Boolean definitions.
 * Each onStartCommand triggers a check that runs in the injected coroutine scope: it gets the
 * session id, calls the status use case, then switches to the main dispatcher to decide and start
 * the activity. Any Exception in that chain is caught inside the coroutine, and the activity then
 * does not start.
 */
package br.com.daldadex.iti.recallfaces.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import br.com.daldadex.iti.recallfaces.domain.dto.BiometricRegistrationData
import br.com.daldadex.iti.recallfaces.domain.dto.BiometricRegistrationStatusDTO
import br.com.daldadex.iti.recallfaces.domain.usecase.ApiRecallFacesUseCases
import br.com.daldadex.iti.recallfaces.presentation.RecallFacesActivity
import br.com.daldadex.iti.recallfaces.presentation.base.RecallFacesComponent
import br.com.daldadex.iti.recallfaces.session.RecallFacesSessionProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class CheckBiometricStatusService : Service(), RecallFacesComponent {

    private val useCases: ApiRecallFacesUseCases by inject()
    private val scope: CoroutineScope by inject()
    private val sessionProvider: RecallFacesSessionProvider by inject()
    /**
     * Resolved eagerly during construction, so a missing named definition makes Koin throw as soon
     * as the service is created.
     */
    private val featureEnabled: Boolean = getKoin().get(named("feat_face_recall_enabled"))

    private val androidFeatureEnabled: Boolean = getKoin().get(named("feat_face_recall_enabled_android"))

    override fun onBind(p0: Intent?): IBinder? = null

    private fun isRecallEnabled(): Boolean {
        // Both flags must be true; for example, true and false skips the check entirely.
        return featureEnabled && androidFeatureEnabled
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (isRecallEnabled()) {
            checkIfEligible()
        }
        // Returns the base Service result whether or not the check ran; the check itself continues
        // asynchronously.
        return super.onStartCommand(intent, flags, startId)
    }

    private fun checkIfEligible() {
        scope.launch {
            try {
                val statusUseCase = useCases.checkBiometricRegistrationStatusUseCase()
                val session = sessionProvider.getSessionId()
                val statusDTO = statusUseCase.execute(session)
                // The eligibility decision and the activity launch happen on the main dispatcher
                // after the status call returns.
                withContext(Dispatchers.Main) {
                    if (isEligible(statusDTO)) {
                        launchRecallActivity(statusDTO.getRegistrationData())
                    }
                }
            } catch (ex: Exception) {
                ex.stackTrace
            }
        }
    }

    private fun isEligible(status: BiometricRegistrationStatusDTO): Boolean {
        // Null registration data or a null eligibility value both count as not eligible, because
        // only an exact true passes.
        return status.getRegistrationData()?.isEligible() == true
    }

    private fun launchRecallActivity(data: BiometricRegistrationData?) {
        // Null data starts nothing.
        if (data != null) {
            val intent = Intent(this, RecallFacesActivity::class.java)

            // The session key from the registration data travels to RecallFacesActivity under the
            // extraSessionKey extra.
            intent.putExtra("extraSessionKey", data.getSessionKey())
            // A new-task flag is needed because the activity is started from a Service context,
            // not from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }
}
