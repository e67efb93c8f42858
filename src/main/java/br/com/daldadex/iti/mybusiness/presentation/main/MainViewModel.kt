/*
 * Turns the store-existence use case's flow into LiveData for MainFragment.
 */
package br.com.daldadex.iti.mybusiness.presentation.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.mybusiness.domain.store.CheckIfStoreExistsUseCase
import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** The feature's entry: whether the user already has a store decides between home and on-boarding. */
class MainViewModel(private val checkIfStoreExistsUseCase: CheckIfStoreExistsUseCase) : ViewModel() {

    private val _storeExists = MutableLiveData<Result<Boolean>>()
    val storeExists: LiveData<Result<Boolean>> = _storeExists

    fun checkStore() {
        // Set before the coroutine starts, so observers can show the progress bar before the use
        // case emits anything.
        _storeExists.value = Result.Loading
        viewModelScope.launch {
            // Each emitted result replaces the previous one.
            checkIfStoreExistsUseCase.execute().collect { _storeExists.value = it }
        }
    }
}
