/*
 * Drives the reissue password check for a screen by running the use case's flow in viewModelScope
 * and mirroring its progress into one StateFlow. Loading is set when collection starts, each
 * emitted value sets Success, and any failure is mapped by publishError to a single error state.
 */
package br.com.daldadex.iti.creditcard.features.reissue.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.creditcard.features.reissue.data.PasswordException
import br.com.daldadex.iti.creditcard.features.reissue.domain.usecase.ValidateReissuePassword
import br.com.daldadex.iti.creditcard.features.reissue.remote.model.ReissuePasswordRequest
import com.daldadex.iti.core.extensions.isNetworkError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ReissuePasswordViewModel(
    private val validateReissuePassword: ValidateReissuePassword
) : ViewModel() {

    /**
     * Starts at Init, so collectors of state get a value before any validation runs.
     */
    private val mutableState = MutableStateFlow<ReissueViewState>(ReissueViewState.Init)
    val state: StateFlow<ReissueViewState> = mutableState

    /**
     * Returns the launched Job so callers can cancel or await it; every call starts a new
     * collection, and overlapping calls all write to the same state.
     */
    fun validatePassword(password: String): Job =
        viewModelScope.launch {
            validateReissuePassword
                .execute(ReissuePasswordRequest(password))
                .onStart { mutableState.value = ReissueViewState.Loading }
                .catch { publishError(it) }
                .collect { mutableState.value = ReissueViewState.Success }
        }

    private fun publishError(e: Throwable) {
        // Network errors are checked first, so a PasswordException that also counts as a network
        // error becomes NetworkError; anything unmatched is wrapped in Error.
        when {
            e.isNetworkError -> mutableState.value = ReissueViewState.NetworkError
            e is PasswordException -> mutableState.value =
                ReissueViewState.PasswordError(e.reason)
            else -> mutableState.value = ReissueViewState.Error(e)
        }
    }
}
