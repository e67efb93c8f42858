/*
 * Tracks the claim-in-progress error and, on close, reports the pending key creation as failed
 * through the shared creation channel.
 */
package br.com.daldadex.iti.pix.keys.presentation.create.error

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.pix.keys.service.createkey.CreateKeyServiceChannel
import br.com.daldadex.iti.pix.keys.tracker.PixMyKeysTracker
import kotlinx.coroutines.launch

/** The key is already being claimed: the creation ends as failed. */
internal class KeyAlreadyClaimedViewModel(
    private val tracker: PixMyKeysTracker,
    private val createKeyServiceChannel: CreateKeyServiceChannel
) : ViewModel() {

    fun trackScreen() = tracker.trackClaimInProgressError()

    fun onClose() {
        // fail() is a suspend call, so it is launched in viewModelScope and onClose returns before
        // it completes.
        viewModelScope.launch { createKeyServiceChannel.fail() }
    }
}
