/*
 * Turns a charge request into Resource states on a StateFlow: loading when the flow starts, then
 * success with the QR code or the failure mapped from the thrown exception. The StateFlow keeps
 * its last state for every new collector, so consume resets it once a success has been acted on.
 */
package br.com.daldadex.iti.receivepix.ui.receiveflow.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.receivepix.data.source.remote.extensions.toReceivePixError
import br.com.daldadex.iti.receivepix.domain.models.QrCode
import br.com.daldadex.iti.receivepix.domain.models.ReceivePix
import br.com.daldadex.iti.receivepix.domain.models.Resource
import br.com.daldadex.iti.receivepix.domain.usecases.GenerateQrCodeUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ReceivePixReviewViewModel(
    private val generateQrCodeUseCase: GenerateQrCodeUseCase
) : ViewModel() {

    private val mutableState = MutableStateFlow<Resource<QrCode>>(Resource.idle())
    val state: StateFlow<Resource<QrCode>> = mutableState

    /**
     * Each call launches its own request in viewModelScope, which cancels it when the view model
     * is cleared.
     */
    fun generateQrCode(receivePix: ReceivePix) {
        viewModelScope.launch {
            generateQrCodeUseCase.generateQrCode(receivePix)
                .onStart { mutableState.value = Resource.loading() }
                .catch { mutableState.value = Resource.error(it.toReceivePixError()) }
                .collect { mutableState.value = Resource.success(it) }
        }
    }

    /** The screen has moved on with the QR code: back on it, the state starts over. */
    fun consume() {
        mutableState.value = Resource.idle()
    }
}
