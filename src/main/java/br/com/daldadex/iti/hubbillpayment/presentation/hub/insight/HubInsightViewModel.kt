package br.com.daldadex.iti.hubbillpayment.presentation.hub.insight

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.hubbillpayment.data.repository.Repository
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import kotlinx.coroutines.launch

class HubInsightViewModel(
    private val repository: Repository,
    private val mapper: HubInsightUiStateMapper
) : ViewModel() {

    private val state = MutableLiveData<StateResponse<HubInsightUiState>>()
    private var insight: HubInsightUiState? = null
    private var retries = 0

    fun insightState(): LiveData<StateResponse<HubInsightUiState>> = state

    /** Loads the insight once; later calls show the one already loaded. */
    fun loadInsight() {
        insight?.let {
            state.value = StateSuccess(it)
            return
        }
        state.value = StateLoading()
        viewModelScope.launch {
            state.value = try {
                StateSuccess(mapper.map(repository.getInsight()).also { insight = it })
            } catch (e: Exception) {
                StateError(e)
            }
        }
    }

    /** A retry after a failure: the insight is fetched again. */
    fun reload() {
        retries++
        insight = null
        loadInsight()
    }

    fun retryCount() = retries

    /** Replaces the insight with the offer to pay the bar code the user copied. */
    fun showCopiedBarcode(title: String, buttonText: String, link: String) {
        state.value = StateSuccess(mapper.copiedBarcode(insight, title, buttonText, link))
    }
}
