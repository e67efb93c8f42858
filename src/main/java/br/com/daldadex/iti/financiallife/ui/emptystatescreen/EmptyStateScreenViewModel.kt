/*
 * Maps the display entries to domain objects, passes them to the balance entry use case and turns
 * each result it emits into an AggregateBalanceEditState on state. Screens observe state. A
 * success carries any FeedBackConsentBO the result holds. A failure carries the original entries
 * and whether the exception was a network error.
 */
package br.com.daldadex.iti.financiallife.ui.emptystatescreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryDisplayVO
import br.com.daldadex.iti.financiallife.domain.model.FeedBackConsentBO
import br.com.daldadex.iti.financiallife.domain.state.AggregateBalanceEditState
import br.com.daldadex.iti.financiallife.domain.usecase.DisplayBalanceEntryUseCase
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EmptyStateScreenViewModel(
    private val displayBalanceEntryUseCase: DisplayBalanceEntryUseCase
) : ViewModel() {

    /**
     * Public parent of every coroutine launched by editFinancialInstitution, so cancelling it
     * stops all of their collections at once.
     */
    val job: CompletableJob = Job()
    private val mutableState = MutableLiveData<AggregateBalanceEditState>()
    val state: LiveData<AggregateBalanceEditState> = mutableState

    fun editFinancialInstitutionInfo(balanceEntry: List<BalanceEntryDisplayVO>) {
        // Each call launches a new coroutine on the main dispatcher with job added to its context,
        // so several collections can run side by side.
        viewModelScope.launch(job + Dispatchers.Main) {
            displayBalanceEntryUseCase.displayBalanceEntries(
                balanceEntry.map { it.toDisplayBO() }
            ).collect { result ->
                if (result.isSuccess) {
                    // Set directly because collection runs on Main. The safe cast gives null when
                    // the value is absent or not a FeedBackConsentBO, so SuccessEditState can
                    // carry null.
                    mutableState.value = AggregateBalanceEditState.SuccessEditState(result.getOrNull() as? FeedBackConsentBO)
                } else if (result.isFailure) {
                    // A failure with no exception attached emits no state.
                    result.exceptionOrNull()?.let { exception ->
                        if (exception.isNetworkError()) {
                            // Both error states keep the original display entries, which
                            // ErrorEditFinancialInstitution copies into its ConfigError. Only this
                            // branch sets isNetWorkError to true.
                            mutableState.postValue(
                                AggregateBalanceEditState.ErrorOnRequest(
                                    balanceEntries = balanceEntry,
                                    isNetWorkError = true
                                )
                            )
                        } else {
                            mutableState.postValue(
                                AggregateBalanceEditState.ErrorOnRequest(
                                    balanceEntries = balanceEntry
                                )
                            )
                        }
                    }
                } else {
                    mutableState.postValue(
                        AggregateBalanceEditState.ErrorOnRequest(
                            balanceEntries = balanceEntry
                        )
                    )
                }
            }
        }
    }
}
