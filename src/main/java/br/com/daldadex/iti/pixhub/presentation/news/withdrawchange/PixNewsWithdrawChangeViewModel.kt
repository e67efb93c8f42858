/*
 * Records through the use case that the withdraw news was shown. The call runs in viewModelScope,
 * so it is cancelled if the ViewModel is cleared first, and no result or error reaches the screen.
 */
package br.com.daldadex.iti.pixhub.presentation.news.withdrawchange

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.pixhub.domain.usecase.SetShowWithdrawTutorialUseCase
import kotlinx.coroutines.launch

class PixNewsWithdrawChangeViewModel(private val setShowWithdrawTutorialUseCase: SetShowWithdrawTutorialUseCase) :
    ViewModel() {

    fun markPixNewsShown() {
        viewModelScope.launch {
            setShowWithdrawTutorialUseCase.execute()
        }
    }
}
