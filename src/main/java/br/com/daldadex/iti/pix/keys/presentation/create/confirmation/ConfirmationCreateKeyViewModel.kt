/*
 * Reports analytics for the Pix key registration confirmation screen. Each UI callback sends a
 * tracker event tagged with the held key's type tag. On start, it also records a flow disclaimer
 * step, but only for random and CPF keys. Closing the screen also cancels the create-key service
 * channel.
 */
package br.com.daldadex.iti.pix.keys.presentation.create.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.pix.keys.domain.entity.CreateKeyFlowSteps
import br.com.daldadex.iti.pix.keys.domain.entity.PixKey
import br.com.daldadex.iti.pix.keys.domain.usecase.create.TrackCreateKeyFlowUseCase
import br.com.daldadex.iti.pix.keys.service.createkey.CreateKeyServiceChannel
import br.com.daldadex.iti.pix.keys.tracker.PixMyKeysTracker
import kotlinx.coroutines.launch

internal class ConfirmationCreateKeyViewModel(
    keyVO: PixKey,
    private val tracker: PixMyKeysTracker,
    private val flowTracker: TrackCreateKeyFlowUseCase,
    private val createKeyServiceChannel: CreateKeyServiceChannel,
) : ViewModel() {

    private val pixKey = keyVO

    /**
     * Runs in viewModelScope, so the page and disclaimer tracking stop if the ViewModel is cleared
     * before they finish.
     */
    fun onScreenStarted() {
        viewModelScope.launch {
            tracker.trackRegisterKeyPage(pixKey.type.tag)

            // Only CPF and random keys have a disclaimer step to track
            when (pixKey.type) {
                PixKey.PixKeyType.RANDOM -> flowTracker.execute(
                    CreateKeyFlowSteps.REGISTER_EVP_DISCLAIMER,
                    pixKey = pixKey,
                )
                PixKey.PixKeyType.CPF -> flowTracker.execute(
                    CreateKeyFlowSteps
                        .REGISTER_CPF_DISCLAIMER,
                    pixKey = pixKey,
                )
                else -> null
            }
        }
    }

    fun onContinueClicked() {
        tracker.trackContinueRegisterKey(pixKey.type.tag)
    }

    /**
     * The channel is cancelled inside the same coroutine after the close event is tracked, so it
     * is skipped if that tracking throws.
     */
    fun onCloseButtonClicked() {
        viewModelScope.launch {
            tracker.trackCloseRegisterKey(pixKey.type.tag)
            createKeyServiceChannel.cancel()
        }
    }

    fun onBackClicked() {
        tracker.trackBackRegisterKey(pixKey.type.tag)
    }
}
