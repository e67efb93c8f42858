package br.com.daldadex.iti.creditcard.features.automaticdebit.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.creditcard.features.automaticdebit.domain.usecase.EnableAutomaticDebitCharon
import br.com.daldadex.iti.creditcard.features.automaticdebit.domain.usecase.SetNotifyFlowAutomaticDebitMinimum
import br.com.daldadex.iti.creditcard.features.automaticdebit.presentation.mapper.AutomaticDebitViewMapper
import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.NotifyFlowAutomaticDebitMinimumRequest
import com.daldadex.iti.core.extensions.isNetworkError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Turns automatic debit on with the chosen account and tells the server the flow step was done.
 */
class AutomaticDebitSetupCardViewModel(
    private val enableAutomaticDebitUC: EnableAutomaticDebitCharon,
    private val setNotifyFlowAutomaticDebitMinimumUC: SetNotifyFlowAutomaticDebitMinimum
) : ViewModel() {

    private val mutableState = MutableStateFlow<AutomaticDebitEnableViewState>(AutomaticDebitEnableViewState.Init)
    val state: StateFlow<AutomaticDebitEnableViewState> = mutableState

    fun enableAutomaticDebit() = viewModelScope.launch {
        enableAutomaticDebitUC.execute()
            .onStart { mutableState.value = AutomaticDebitEnableViewState.OnLoading }
            .catch { e ->
                mutableState.value = if (e.isNetworkError()) AutomaticDebitEnableViewState.OnNetworkError
                else AutomaticDebitEnableViewState.OnError
            }
            .collect { response ->
                mutableState.value = AutomaticDebitEnableViewState.OnSuccess(
                    response?.let { AutomaticDebitViewMapper.mapToSuccessActivateViewData(it) }
                )
            }
    }

    fun notifyFlowStep(request: NotifyFlowAutomaticDebitMinimumRequest) = viewModelScope.launch {
        setNotifyFlowAutomaticDebitMinimumUC.execute(request).catch { }.collect { }
    }
}
