/*
 * ViewModel for the generic Pix error screen: it forwards page views to the tracker and, on close,
 * reports failure on the shared key-creation channel.
 */
package br.com.daldadex.iti.pix.keys.presentation.error

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.pix.keys.service.createkey.CreateKeyServiceChannel
import br.com.daldadex.iti.pix.keys.tracker.PixMyKeysTracker
import kotlinx.coroutines.launch

internal class PixGenericErrorViewModel(
    private val tracker: PixMyKeysTracker,
    private val createKeyServiceChannel: CreateKeyServiceChannel
) : ViewModel() {

    fun trackPage(pageName: String) {
        tracker.trackPageView(pageName)
    }

    fun handleClose() {
        // Runs in viewModelScope, so the fail() call is cancelled if the ViewModel is cleared
        // before it completes.
        viewModelScope.launch {
            createKeyServiceChannel.fail()
        }
    }
}
