package br.com.daldadex.iti.creditcard.features.automaticdebit.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.creditcard.features.automaticdebit.domain.usecase.DisableAutomaticDebit
import br.com.daldadex.iti.creditcard.features.automaticdebit.domain.usecase.GetAutomaticDebitDetail
import com.daldadex.iti.core.extensions.isNetworkError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Loads whether automatic debit is on, and turns it off.
 */
class AutomaticDebitManagementViewModel(
    private val getAutomaticDebitDetail: GetAutomaticDebitDetail,
    private val disableAutomaticDebit: DisableAutomaticDebit
) : ViewModel() {

    private val mutableDetailState = MutableStateFlow<AutomaticDebitDetailViewState>(AutomaticDebitDetailViewState.OnLoading)
    val detailState: StateFlow<AutomaticDebitDetailViewState> = mutableDetailState

    private val mutableDisableState = MutableStateFlow<AutomaticDebitDisableViewState>(AutomaticDebitDisableViewState.Init)
    val disableState: StateFlow<AutomaticDebitDisableViewState> = mutableDisableState

    fun loadDetail() = viewModelScope.launch {
        mutableDetailState.value = AutomaticDebitDetailViewState.OnLoading
        mutableDetailState.value = try {
            getAutomaticDebitDetail()?.let { AutomaticDebitDetailViewState.OnSuccess(it) } ?: AutomaticDebitDetailViewState.OnError
        } catch (e: Exception) {
            if (e.isNetworkError()) AutomaticDebitDetailViewState.OnNetworkError else AutomaticDebitDetailViewState.OnError
        }
    }

    fun disable() = viewModelScope.launch {
        disableAutomaticDebit.execute()
            .onStart { mutableDisableState.value = AutomaticDebitDisableViewState.OnLoading }
            .catch { e ->
                mutableDisableState.value = if (e.isNetworkError()) AutomaticDebitDisableViewState.OnNetworkError
                else AutomaticDebitDisableViewState.OnError
            }
            .collect { mutableDisableState.value = AutomaticDebitDisableViewState.OnSuccess }
    }
}
