/*
 * Fetches a DictRootEntry through the use case and publishes its progress as a StateResponse in a
 * StateFlow that starts as null. getKeyList launches the fetch in viewModelScope, where onStart
 * sets the loading state before the upstream runs. Each emitted value becomes a success, and a
 * thrown error is logged and then mapped to either a success or an error.
 */
package br.com.daldadex.iti.pix.keys.presentation.keylist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.pix.keys.domain.entity.DictRootEntry
import br.com.daldadex.iti.pix.keys.domain.usecase.rootentry.FetchDictRootEntryUseCase
import br.com.daldadex.iti.pix.keys.extensions.hasStatus
import br.com.daldadex.iti.pix.keys.observability.MyKeysObservability
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class KeyListViewModel(
    private val fetchDictRootEntryUseCase: FetchDictRootEntryUseCase,
    private val observability: MyKeysObservability
) : ViewModel() {

    /**
     * Null until the first getKeyList call, meaning no request has been made yet; only this class
     * writes it, while state exposes it read-only.
     */
    private val mutableState: MutableStateFlow<StateResponse<DictRootEntry>?> = MutableStateFlow(null)
    val state: StateFlow<StateResponse<DictRootEntry>?> = mutableState.asStateFlow()

    fun getKeyList() {

        viewModelScope.launch {
            fetchDictRootEntryUseCase.fetchDictRootEntry()
                .onStart {
                    mutableState.value = StateLoading()
                }
                .catch {
                    // catch only sees upstream failures, so an exception thrown inside the collect
                    // block below is not turned into a state.
                    observability.logError(it)
                    mutableState.value = it.toStateResponse()
                }.collect { response ->
                    mutableState.value = StateSuccess(response)
                }
        }
    }

    // A 204 response is treated as a success with an empty entry
    private fun Throwable.toStateResponse(): StateResponse<DictRootEntry> {
        // Anything that fails the 204 check is wrapped unchanged in StateError.
        return when {
            hasStatus(HttpURLConnection.HTTP_NO_CONTENT) -> StateSuccess(DictRootEntry())
            else -> StateError(this)
        }
    }

    companion object
}
