/*
 * Runs the positive-registry write and publishes its outcome to the view through three read-only
 * LiveData streams. writePositiveRegistry launches on viewModelScope. It raises loading, awaits
 * the use case with the given document type, and routes the result through handleResult, which
 * fills either receipt or failure. It then lowers loading. trackBackAction is separate from this
 * flow and only sends one analytics event.
 */
package br.com.daldadex.iti.positiveregistrationconsent.ui.positiveCreditRegistry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.positiveregistrationconsent.data.PositiveRegistryReceiptVO
import br.com.daldadex.iti.positiveregistrationconsent.data.PositiveRegistryResponse
import br.com.daldadex.iti.positiveregistrationconsent.data.toReceiptVO
import br.com.daldadex.iti.positiveregistrationconsent.domain.usecase.WritePositiveRegistryUseCase
import br.com.daldadex.iti.positiveregistrationconsent.tracker.PositiveRegistrationConsentTracker
import kotlinx.coroutines.launch

class PositiveCreditRegistryViewModel(
    private val writePositiveRegistryUseCase: WritePositiveRegistryUseCase,
    private val analyticsTracker: PositiveRegistrationConsentTracker
) : ViewModel() {
    
    /**
     * Mutable backing fields stay private, so only this ViewModel can post; the view observes the
     * LiveData casts below.
     */
    private val mutableLoading = MutableLiveData<Boolean>()
    private val mutableFailure = MutableLiveData<ConsentFailure>()
    private val mutableReceipt = MutableLiveData<PositiveRegistryReceiptVO>()

    val loading: LiveData<Boolean> = mutableLoading
    val failure: LiveData<ConsentFailure> = mutableFailure
    val receipt: LiveData<PositiveRegistryReceiptVO> = mutableReceipt

    fun writePositiveRegistry(documentType: String) {
        viewModelScope.launch {
            // Set before the suspending call so observers show loading for the whole call. Setting
            // value needs the main thread, which viewModelScope uses.
            mutableLoading.value = true
            val result = writePositiveRegistryUseCase(
                WritePositiveRegistryUseCase.Params(documentType)
            )
            handleResult(result)
            // Runs after handleResult, so receipt or failure is posted while loading is still
            // true. It is skipped if the coroutine is cancelled during the call.
            mutableLoading.value = false
        }
    }

    private fun handleResult(result: ConsentResult<PositiveRegistryResponse>) {
        // Complete maps the response to a receipt with toReceiptVO, and Error forwards its
        // exception. Neither branch clears the other stream, so both can hold values after
        // repeated writes.
        when (result) {
            is ConsentResult.Complete -> {
                val receipt = result.data.toReceiptVO()
                mutableReceipt.value = receipt
            }
            is ConsentResult.Error -> {
                mutableFailure.value = result.exception
            }
        }
    }

    fun trackBackAction() {
        analyticsTracker.trackEvent(
            "CadastroPositivoAutorizacao",
            "AcionarVoltar"
        )
    }
}
