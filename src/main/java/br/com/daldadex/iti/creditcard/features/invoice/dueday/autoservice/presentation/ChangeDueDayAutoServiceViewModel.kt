/*
 * Sends a due day change and exposes its progress as one State LiveData for the screen.
 */
package br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.creditcard.common.presentation.State
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.domain.usecase.PutChangeDueDay
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.presentation.mapper.ChangeDueDayAutoServiceViewMapper
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.presentation.model.ChangeDueDayConfirmationViewData
import com.daldadex.iti.core.extensions.isNetworkError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ChangeDueDayAutoServiceViewModel(
    private val putChangeDueDay: PutChangeDueDay
) : ViewModel() {

    /**
     * Only this class writes the state, and the screen reads it through state.
     */
    private val mutableState = MutableLiveData<State<ChangeDueDayConfirmationViewData>>()
    val state: LiveData<State<ChangeDueDayConfirmationViewData>> = mutableState

    /**
     * Loading is set in onStart, before the request runs. A network failure becomes NetworkError
     * and any other exception becomes Error, so the screen can show the matching error. The
     * response is mapped to confirmation view data before Success.
     */
    fun changeDueDay(dueDay: Int) {
        viewModelScope.launch {
            putChangeDueDay.execute(dueDay)
                .onStart { mutableState.value = State.Loading() }
                .catch { e -> mutableState.value = if (e.isNetworkError()) State.NetworkError() else State.Error() }
                .collect { mutableState.value = State.Success(ChangeDueDayAutoServiceViewMapper.map(it)) }
        }
    }
}
