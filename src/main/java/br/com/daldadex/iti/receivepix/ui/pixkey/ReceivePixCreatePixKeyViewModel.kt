/*
 * Runs two requests in order inside one flow: it waits for key creation to finish, then emits the
 * fetched keys. Loading is set before creation starts. An exception from either request becomes an
 * error state, so a failed creation never reaches the fetch.
 */
package br.com.daldadex.iti.receivepix.ui.pixkey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.receivepix.data.source.remote.extensions.toReceivePixError
import br.com.daldadex.iti.receivepix.domain.models.Resource
import br.com.daldadex.iti.receivepix.domain.models.UserPixKey
import br.com.daldadex.iti.receivepix.domain.usecases.CreatePixKeyUseCase
import br.com.daldadex.iti.receivepix.domain.usecases.FetchUserPixKeysUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/** Creates the user's key, then fetches the keys the receive flow offers. */
class ReceivePixCreatePixKeyViewModel(
    private val createPixKeyUseCase: CreatePixKeyUseCase,
    private val fetchUserPixKeyUseCase: FetchUserPixKeysUseCase
) : ViewModel() {

    private val mutableState = MutableStateFlow<Resource<List<UserPixKey>>>(Resource.idle())
    val state: StateFlow<Resource<List<UserPixKey>>> = mutableState

    /**
     * Each call launches its own request in viewModelScope, which cancels it when the view model
     * is cleared.
     */
    fun createPixKey() {
        viewModelScope.launch {
            flow {
                // collect() with no action only waits for creation to complete; its values are
                // dropped.
                createPixKeyUseCase.createPixKey().collect()
                emitAll(fetchUserPixKeyUseCase.fetchUserPixKeys())
            }
                .onStart { mutableState.value = Resource.loading() }
                .catch { mutableState.value = Resource.error(it.toReceivePixError()) }
                .collect { mutableState.value = Resource.success(it) }
        }
    }
}
