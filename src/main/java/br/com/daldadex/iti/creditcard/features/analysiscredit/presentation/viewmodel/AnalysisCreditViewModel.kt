package br.com.daldadex.iti.creditcard.features.analysiscredit.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.creditcard.common.presentation.State
import br.com.daldadex.iti.creditcard.features.analysiscredit.domain.usecase.GetAnalysisCredit
import br.com.daldadex.iti.creditcard.features.analysiscredit.presentation.mapper.AnalysisCreditMapper
import br.com.daldadex.iti.creditcard.features.analysiscredit.presentation.model.AnalysisCreditViewData
import com.daldadex.iti.core.extensions.isNetworkError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class AnalysisCreditViewModel(
    private val getAnalysisCredit: GetAnalysisCredit
) : ViewModel() {

    private val mutableState = MutableLiveData<State<AnalysisCreditViewData>>()
    val state: LiveData<State<AnalysisCreditViewData>> = mutableState

    fun loadAnalysisCredit() {
        viewModelScope.launch {
            getAnalysisCredit.execute()
                .onStart { mutableState.value = State.Loading() }
                .catch { e -> mutableState.value = if (e.isNetworkError()) State.NetworkError() else State.Error() }
                .collect { mutableState.value = State.Success(AnalysisCreditMapper.map(it)) }
        }
    }
}
