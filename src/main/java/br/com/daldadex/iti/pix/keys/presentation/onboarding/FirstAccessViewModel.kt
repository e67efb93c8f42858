/*
 * checkFirstAccess asks the use case and emits one FirstAccessState. The channel is conflated, so
 * an answer not yet collected is replaced by a newer one rather than queued. markFirstAccessDone
 * records the flag in the background and does not emit a new state, so a later check is needed to
 * observe the change.
 */
package br.com.daldadex.iti.pix.keys.presentation.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.pix.keys.domain.usecase.firstaccess.SetNotFirstAccessUseCase
import br.com.daldadex.iti.pix.keys.domain.usecase.firstaccess.VerifyFirstAccessUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** Tells the keys' screens whether to show the onboarding first, and records that it was shown. */
internal class FirstAccessViewModel(
    private val verifyFirstAccessUseCase: VerifyFirstAccessUseCase,
    private val setNotFirstAccessUseCase: SetNotFirstAccessUseCase
) : ViewModel() {

    private val events = Channel<FirstAccessState>(Channel.CONFLATED)
    val state: Flow<FirstAccessState> = events.receiveAsFlow()

    fun checkFirstAccess() {
        viewModelScope.launch {
            events.send(if (verifyFirstAccessUseCase()) FirstAccessState.FirstAccess else FirstAccessState.IsNotFirstAccess)
        }
    }

    fun markFirstAccessDone() {
        viewModelScope.launch { setNotFirstAccessUseCase() }
    }
}
