package br.com.daldadex.iti.pix.keys.presentation.create.solicitation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.pix.keys.service.createkey.CreateKeyServiceChannel
import br.com.daldadex.iti.pix.keys.tracker.PixMyKeysTracker
import kotlinx.coroutines.launch

/** The key's creation was asked for and goes on at the DICT; closing leaves the creation flow. */
internal class CreateKeySolicitationSentViewModel(
    private val tracker: PixMyKeysTracker,
    private val createKeyServiceChannel: CreateKeyServiceChannel
) : ViewModel() {

    fun trackScreen() = tracker.trackRequestSent()

    fun onClose() {
        viewModelScope.launch { createKeyServiceChannel.cancel(navToRoot = true) }
    }
}
