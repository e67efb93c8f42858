/*
 * Turns this screen's events into a tracker call and a failure signal on the create-key service
 * channel.
 */
package br.com.daldadex.iti.pix.keys.presentation.keyregistered

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.pix.keys.service.createkey.CreateKeyServiceChannel
import br.com.daldadex.iti.pix.keys.tracker.PixMyKeysTracker
import kotlinx.coroutines.launch

internal class PixKeyAlreadyRegisteredViewModel(
    private val tracker: PixMyKeysTracker,
    private val createKeyServiceChannel: CreateKeyServiceChannel
) : ViewModel() {

    fun trackBackPressed() {
        tracker.trackKeyAlreadyRegistered()
    }

    fun onBackButtonClicked() {
        // fail() runs in a coroutine tied to this ViewModel, so the coroutine is cancelled if the
        // ViewModel is cleared first.
        viewModelScope.launch {
            createKeyServiceChannel.fail()
        }
    }
}
