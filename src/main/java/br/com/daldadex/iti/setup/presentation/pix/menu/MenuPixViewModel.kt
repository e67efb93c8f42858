/*
 * Drives the pix setup screen with two separate Resource states. One holds the server texts loaded
 * through the use case; the other holds the result of creating a pix key through the services
 * provider. Both start idle, pass through loading, and end in success or in a failure mapped by
 * toSetupFailure.
 */
package br.com.daldadex.iti.setup.presentation.pix.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.setup.data.errors.toSetupFailure
import br.com.daldadex.iti.setup.data.pix.service.CreatePixKeyResponse
import br.com.daldadex.iti.setup.data.pix.service.ServicesProvider
import br.com.daldadex.iti.setup.domain.common.model.Resource
import br.com.daldadex.iti.setup.domain.pix.model.PixBO
import br.com.daldadex.iti.setup.domain.pix.usecase.FetchPixUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/** The pix setup: its server texts, and the key created by the app's create-key flow. */
internal class MenuPixViewModel(
    private val fetchPixUseCase: FetchPixUseCase,
    private val services: ServicesProvider
) : ViewModel() {

    private val mutablePix = MutableStateFlow<Resource<PixBO>>(Resource.idle())
    val pix: StateFlow<Resource<PixBO>> = mutablePix

    private val mutableCreatedKey = MutableStateFlow<Resource<CreatePixKeyResponse>>(Resource.idle())
    val createdKey: StateFlow<Resource<CreatePixKeyResponse>> = mutableCreatedKey

    /**
     * Each call starts a new collection in viewModelScope that overwrites the pix state.
     */
    fun fetchPix() {
        viewModelScope.launch {
            fetchPixUseCase.fetchPix()
                .onStart { mutablePix.value = Resource.loading() }
                .catch { cause -> mutablePix.value = Resource.error(cause.toSetupFailure()) }
                .collect { mutablePix.value = Resource.success(it) }
        }
    }

    fun createPixKey() {
        viewModelScope.launch {
            mutableCreatedKey.value = Resource.loading()
            // CancellationException is rethrown before the general catch, so that cancelling the
            // coroutine stops it instead of setting an error state.
            try {
                // Stores only the response property of what createPixKey returns.
                mutableCreatedKey.value = Resource.success(services.createPixKeyService().createPixKey().response)
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Exception) {
                mutableCreatedKey.value = Resource.error(cause.toSetupFailure())
            }
        }
    }
}
