package br.com.daldadex.iti.hub.presentation.itiworld

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.hub.domain.usecase.itiworld.ItiWorldUseCase
import java.util.UUID
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ItiWorldViewModel(
    private val itiWorldUseCase: ItiWorldUseCase
) : ViewModel() {

    private val state = MutableLiveData<ItiWorldViewState>()
    val viewState: LiveData<ItiWorldViewState> get() = state

    private var retries = 0
    private var requestId = UUID.randomUUID().toString()

    /** Fetches the iti world's screen; each load is a new attempt with its own id. */
    fun load() {
        requestId = UUID.randomUUID().toString()
        state.value = ItiWorldViewState.OnLoading
        viewModelScope.launch {
            itiWorldUseCase.getItiWorld()
                .catch { state.value = ItiWorldViewState.OnError(it) }
                .collect { state.value = ItiWorldViewState.OnSuccess(it) }
        }
    }

    /** A retry after a connection failure. */
    fun registerRetry() {
        retries++
    }

    /** Whether a connection failure was already retried: the next one is a system failure. */
    fun hasFailed() = retries > 0

    /** The id of the last attempt, logged with its failure. */
    fun requestId() = requestId
}
