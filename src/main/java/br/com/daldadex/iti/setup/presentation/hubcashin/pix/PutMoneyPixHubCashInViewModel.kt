/*
 * Drives a Pix cash-in screen: it creates a Pix key, loads the user's keys and generates a QR
 * code, publishing each result through its own StateFlow of Resource. Each flow starts as initial,
 * becomes loading when its request starts, then success or error. Every request runs in
 * viewModelScope, so it is cancelled when the ViewModel is cleared. The selected key and typed
 * amount are kept on one lazily created ReceivePix, which generateQrCode hands to the use case, so
 * both should be set before a QR code is requested.
 */
package br.com.daldadex.iti.setup.presentation.hubcashin.pix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.setup.data.errors.SetupFailure
import br.com.daldadex.iti.setup.data.errors.resolveFailure
import br.com.daldadex.iti.setup.data.errors.toSetupFailure
import br.com.daldadex.iti.setup.domain.common.model.Resource
import br.com.daldadex.iti.setup.domain.hubcashin.pix.model.QrCodePix
import br.com.daldadex.iti.setup.domain.hubcashin.pix.model.ReceivePix
import br.com.daldadex.iti.setup.domain.hubcashin.pix.model.UserPixKey
import br.com.daldadex.iti.setup.domain.hubcashin.pix.usecase.CreatePixKeyUseCase
import br.com.daldadex.iti.setup.domain.hubcashin.pix.usecase.FetchUserPixKeysUseCase
import br.com.daldadex.iti.setup.domain.hubcashin.pix.usecase.GenerateQrCodePixUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal class PutMoneyPixHubCashInViewModel(
    private val createPixKeyUseCase: CreatePixKeyUseCase,
    private val fetchUserPixKeysUseCase: FetchUserPixKeysUseCase,
    private val generateQrCodePixUseCase: GenerateQrCodePixUseCase
) : ViewModel() {

    internal var isRequestPending: Boolean = false

    /**
     * Cache do [receivePix].
     */
    private var cachedReceivePix: ReceivePix? = null

    private val _createdPixKey = MutableStateFlow<Resource<UserPixKey>>(Resource.initial())
    val createdPixKey: StateFlow<Resource<UserPixKey>> = _createdPixKey

    private val _qrCode = MutableStateFlow<Resource<QrCodePix>>(Resource.initial())
    val qrCode: StateFlow<Resource<QrCodePix>> = _qrCode

    private val _userPixKeys = MutableStateFlow<Resource<UserPixKey>>(Resource.initial())
    val userPixKeys: StateFlow<Resource<UserPixKey>> = _userPixKeys

    /**
     * Any exception in the flow is turned into an error state via resolveFailure and ends
     * collection. Otherwise every key emitted replaces the state as success, so the last emission
     * wins.
     */
    fun createPixKey(keyType: String = "EVP") {
        viewModelScope.launch {
            createPixKeyUseCase
                .fetchPixKeys(keyType)
                .onStart {
                    _createdPixKey.value = Resource.loading()
                }
                .catch { exception ->
                    _createdPixKey.value = Resource.error(exception.resolveFailure())
                }
                .collect { data ->
                    _createdPixKey.value = Resource.success(data)
                }
        }
    }

    /**
     * Each emission overwrites the previous state, so observers see only the latest result.
     */
    fun fetchUserPixKeys() {
        viewModelScope.launch {
            fetchUserPixKeysUseCase
                .fetchUserPixKeys()
                .onStart {
                    _userPixKeys.value = Resource.loading()
                }
                .catch { exception ->
                    _userPixKeys.value = Resource.error(exception.resolveFailure())
                }
                .collect { data ->
                    if (data != null) {
                        _userPixKeys.value = Resource.success(data)
                    } else {
                        // A null emission is treated as "no keys" and reported as a failure
                        // carrying EmptyListFailure with no data, not as success.
                        _userPixKeys.value = Resource.failure(SetupFailure.EmptyListFailure, null)
                    }
                }
        }
    }

    fun generateQrCode() {
        viewModelScope.launch {
            // The cached ReceivePix instance itself is passed, not a snapshot, so it carries
            // whatever key and amount were set before this call.
            val currentReceivePix = receivePix()
            generateQrCodePixUseCase
                .generateQrCode(currentReceivePix)
                .onStart {
                    _qrCode.value = Resource.loading()
                }
                .catch { exception ->
                    _qrCode.value = Resource.error(exception.toSetupFailure())
                }
                .collect { data ->
                    _qrCode.value = Resource.success(data)
                }
        }
    }

    /**
     * Returns the cached instance or creates and caches a new one, so every call during this
     * ViewModel's life returns the same object.
     */
    fun receivePix(): ReceivePix {
        cachedReceivePix?.let { return it }

        return ReceivePix().also {
            cachedReceivePix = it
        }
    }

    fun selectUserPixKey(userPixKey: UserPixKey) {
        receivePix().userPixKey = userPixKey
    }

    fun updateAmount(text: String) {
        // The amount is only written when the text differs from the stored value.
        if (text != receivePix().amount) {
            receivePix().amount = text
        }
    }

    companion object
}
