/*
 * Holds the loading state of a contract file's HTML as LiveData for the screen. Each loadHtmlFile
 * call launches one collection of the use case's flow. That collection sets Loading, then Success
 * with the HTML, or NetworkError or Error when the flow fails.
 */
package br.com.daldadex.iti.creditcard.features.contractconditions.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.creditcard.common.presentation.State
import br.com.daldadex.iti.creditcard.features.contractconditions.domain.usecase.GetHtmlFileUseCase
import com.daldadex.iti.core.extensions.isNetworkError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ContractConditionsViewModel(
    private val getHtmlFileUseCase: GetHtmlFileUseCase
) : ViewModel() {

    /**
     * Only this view model writes the state. The screen sees it read-only through state.
     */
    private val mutableState = MutableLiveData<State<String>>()
    val state: LiveData<State<String>> = mutableState

    /**
     * Each call, including a retry from an error screen, starts a new collection, so the state
     * goes back to Loading before the new result.
     */
    fun loadHtmlFile(fileName: String) {
        viewModelScope.launch {
            getHtmlFileUseCase.execute(fileName)
                .onStart { mutableState.value = State.Loading() }
                .catch { e -> mutableState.value = if (e.isNetworkError()) State.NetworkError() else State.Error() }
                .collect { mutableState.value = State.Success(it) }
        }
    }
}
