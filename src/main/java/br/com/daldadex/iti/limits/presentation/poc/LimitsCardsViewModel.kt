package br.com.daldadex.iti.limits.presentation.poc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.limits.data.db.SafeListNewsDataSource
import br.com.daldadex.iti.limits.domain.usecase.FetchLimitCardsScreenUseCase
import br.com.daldadex.iti.limits.utils.isNetworkOrSessionError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The ownership list's view model (LimitsShimmerFragment): loads the limit cards of one ownership. */
class LimitsCardsViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val fetchLimitCardsScreenUseCase: FetchLimitCardsScreenUseCase,
    private val safeListNewsDataSource: SafeListNewsDataSource
) : ViewModel() {

    private val state = MutableLiveData<LimitCardsDataState>()

    fun state(): LiveData<LimitCardsDataState> = state

    /** Loading comes first, so a screen that comes back here never sees the last load's answer again. */
    fun loadData(ownership: String) {
        state.value = LimitCardsDataState.Loading
        viewModelScope.launch {
            state.value = try {
                LimitCardsDataState.Success(withContext(dispatcher) { fetchLimitCardsScreenUseCase(ownership) })
            } catch (error: Exception) {
                if (error.isNetworkOrSessionError()) LimitCardsDataState.ErrorRetry
                else LimitCardsDataState.ErrorNotRetry
            }
        }
    }
}
