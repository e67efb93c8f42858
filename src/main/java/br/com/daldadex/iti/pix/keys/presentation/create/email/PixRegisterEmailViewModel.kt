/*
 * Holds the email under validation and sends screen events to analytics and the create-key flow
 * tracker. validateEmail must run before the activity's validator callback reads email. clearEmail
 * resets it once navigation has happened.
 */
package br.com.daldadex.iti.pix.keys.presentation.create.email

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.pix.keys.domain.entity.CreateKeyFlowSteps
import br.com.daldadex.iti.pix.keys.domain.entity.PixKey
import br.com.daldadex.iti.pix.keys.domain.usecase.create.TrackCreateKeyFlowUseCase
import br.com.daldadex.iti.pix.keys.service.createkey.CreateKeyServiceChannel
import br.com.daldadex.iti.pix.keys.tracker.PixMyKeysTracker
import br.com.daldadex.sdk.android.authcore.AuthClient
import kotlinx.coroutines.launch

internal class PixRegisterEmailViewModel(
        private val flowTracker: TrackCreateKeyFlowUseCase,
        private val tracker: PixMyKeysTracker,
        private val createKeyServiceChannel: CreateKeyServiceChannel
) : ViewModel() {

    /**
     * Only the activity reads this, to choose between the confirm screen and the error screen.
     */
    internal var email: String? = null
        private set

    fun trackEmailConfirmation(email: String) {
        viewModelScope.launch {
            tracker.trackConfirmEmail()
            // An empty email is sent to the flow tracker as a null key, not as an empty one.
            val pixKey = email.takeIf {
                it.isNotEmpty()
            }?.run {
                PixKey(this, PixKey.PixKeyType.EMAIL)
            }
            flowTracker.execute(CreateKeyFlowSteps.EMAIL_CONFIRMATION, pixKey)
        }
    }

    fun validateEmail(email: String) {
        tracker.trackContinueEmail()
        // The email is stored before the validator starts, so it is already set when the success
        // callback reads it.
        this.email = email
        AuthClient.Iti.callEmailValidator(email)
    }

    fun handleClose() {
        viewModelScope.launch {
            tracker.trackCloseEmail()
            // Cancels the pending create-key service flow after the close event is tracked.
            createKeyServiceChannel.cancel()
        }
    }

    fun trackBack() = tracker.trackBackEmail()

    fun clearEmail() {
        email = null
    }
}
