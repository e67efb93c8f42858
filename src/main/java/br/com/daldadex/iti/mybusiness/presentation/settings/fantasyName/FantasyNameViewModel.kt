/*
 * Saves a fantasy name through the store update use case and publishes each result the use case
 * emits in saved.
 */
package br.com.daldadex.iti.mybusiness.presentation.settings.fantasyName

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.mybusiness.domain.store.UpdateStoreUseCase
import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** Saves the store's fantasy (trade) name. */
class FantasyNameViewModel(private val updateStoreUseCase: UpdateStoreUseCase) : ViewModel() {

    /**
     * With Void as the type, a Success only signals that the save finished.
     */
    private val _saved = MutableLiveData<Result<Void>>()
    val saved: LiveData<Result<Void>> = _saved

    /**
     * Each call starts another coroutine, so results from several saves all end up in saved.
     */
    fun save(fantasyName: String) {
        viewModelScope.launch { updateStoreUseCase.execute(fantasyName).collect { _saved.value = it } }
    }
}
