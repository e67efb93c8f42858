/*
 * Runs the migration status use case in a coroutine and exposes the outcome as LiveData holding a
 * success or error state, which the loading activity observes.
 */
package br.com.daldadex.iti.debitcardmigration.presentation.loading

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.debitcardmigration.domain.model.MigrationStatusModel
import br.com.daldadex.iti.debitcardmigration.domain.usecase.FetchMigrationStatusUseCase
import br.com.daldadex.iti.debitcardmigration.presentation.base.viewstate.ViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class MigrationLoadingViewModel(
    private val fetchMigrationStatusUseCase: FetchMigrationStatusUseCase,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Written only through postValue, because the coroutine runs on the injected dispatcher, which
     * need not be the main thread. Outside code reads it through the read-only state.
     */
    private val mutableState: MutableLiveData<ViewState<MigrationStatusModel>> = MutableLiveData()
    val state: LiveData<ViewState<MigrationStatusModel>>
        get() = mutableState

    fun fetchMigrationStatus() {
        // Each call launches a new coroutine, so a retry issued while a fetch is running posts to
        // the same state.
        viewModelScope.launch(dispatcher) {
            // runCatching routes any Throwable thrown by invoke to onFailure, so errors become
            // OnError instead of escaping the coroutine.
            viewModelScope.runCatching {
                fetchMigrationStatusUseCase.invoke()
            }.onSuccess { migrationInfo ->
                mutableState.postValue(ViewState.OnSuccess(migrationInfo))
            }.onFailure { error ->
                mutableState.postValue(ViewState.OnError(error))
            }
        }
    }
}
