package br.com.daldadex.sdk.auth_bio.ui.biometry.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.sdk.auth_bio.common.UseCaseResult
import br.com.daldadex.sdk.auth_bio.ui.biometry.events.LogEvents
import br.com.daldadex.sdk.auth_bio.utils.BioAuthClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrepareBiometricsViewModel : ViewModel() {

    private val _logEvent = MutableLiveData<LogEvents>()
    val logEvent: LiveData<LogEvents>
        get() = _logEvent

    /** Reads the logs toggle through the client's use case; without a built client there is no answer. */
    fun getLogsConfiguration() {
        val logsUseCase = BioAuthClient.logsUseCase
        if (logsUseCase == null) {
            _logEvent.value = LogEvents.Error
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            logsUseCase().collect { result ->
                when (result) {
                    is UseCaseResult.Success -> _logEvent.postValue(LogEvents.Success(result.data.enableLogs))
                    is UseCaseResult.Error -> _logEvent.postValue(LogEvents.Error)
                    UseCaseResult.Loading -> Unit
                }
            }
        }
    }
}
