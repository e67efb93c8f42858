/*
 * Collects the key-list flow in viewModelScope, publishes each step as a PixUserKeysState and
 * remembers the last list for hasKeys.
 */
package br.com.daldadex.iti.pixhub.presentation.userkeys

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.pix.core.domain.entity.PixKeyListVO
import br.com.daldadex.iti.pix.core.domain.usecase.FetchListKeysUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/** Loads the user's pix keys: Loading, then HasKeysPix or HasNoKeysPix, or Error. */
class PixUserKeysViewModel(private val fetchListKeysUseCase: FetchListKeysUseCase) : ViewModel() {

    private val mutableState = MutableStateFlow<PixUserKeysState>(PixUserKeysState.Idle)
    val state = mutableState.asStateFlow()

    /**
     * The last list received. It stays null until a load emits, and Error does not clear it, so
     * hasKeys keeps its earlier answer after a failure.
     */
    private var keys: PixKeyListVO? = null

    fun loadKeys() {
        // Each call starts a new collection without cancelling an earlier one, and both write the
        // same state.
        viewModelScope.launch {
            fetchListKeysUseCase.execute()
                .onStart { mutableState.value = PixUserKeysState.Loading }
                .catch { mutableState.value = PixUserKeysState.Error(it) }
                .collect {
                    // Saved before the state changes, so an observer reacting to HasKeysPix
                    // already finds hasKeys() true.
                    keys = it
                    mutableState.value =
                        if (it.isEmpty()) PixUserKeysState.HasNoKeysPix else PixUserKeysState.HasKeysPix(it)
                }
        }
    }

    /** True once a load has given at least one key. */
    fun hasKeys(): Boolean = keys?.isEmpty() == false
}
