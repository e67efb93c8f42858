/*
 * Holds the deletion screen's state as three LiveData values: the reasons load, the chosen reason
 * and the delete result. Each request first sets StateLoading synchronously, then collects its use
 * case's flow in viewModelScope, posting the emitted value as success or the exception as error;
 * the coroutine is cancelled with the view model. The delete toggle is checked before anything
 * else, so a disabled deletion never reaches the use case.
 */
package br.com.daldadex.iti.managecards.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.managecards.data.model.CardExclusionReasonDTO
import br.com.daldadex.iti.managecards.data.model.response.CardExclusionReasonsResponse
import br.com.daldadex.iti.managecards.domain.usecase.CardExclusionReasonsUseCase
import br.com.daldadex.iti.managecards.domain.usecase.DeleteCardUseCase
import br.com.daldadex.iti.sdk.itiktxcore.StateDisabled
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** Deleting a card: the reasons to choose from, the reason chosen, and the deletion itself. */
class CardExclusionReasonViewmodel(
    private val deleteCardUseCase: DeleteCardUseCase,
    private val cardExclusionReasonsUseCase: CardExclusionReasonsUseCase,
    private val deleteCardToggle: Boolean
) : ViewModel() {

    /**
     * Each mutable value is exposed read-only, so only this class changes the state the screen
     * observes.
     */
    private val reasonsMutable = MutableLiveData<StateResponse<CardExclusionReasonsResponse>>()
    val reasons: LiveData<StateResponse<CardExclusionReasonsResponse>> get() = reasonsMutable

    private val selectedReasonMutable = MutableLiveData<CardExclusionReasonDTO>()
    val selectedReason: LiveData<CardExclusionReasonDTO> get() = selectedReasonMutable

    private val deleteCardMutable = MutableLiveData<StateResponse<Unit>>()
    val deleteCardResponse: LiveData<StateResponse<Unit>> get() = deleteCardMutable

    fun loadReasons() {
        // Set before the launch so observers show loading even if the request fails at once.
        reasonsMutable.value = StateLoading()
        viewModelScope.launch {
            cardExclusionReasonsUseCase.getReasons()
                .catch { reasonsMutable.postErrorData(it) }
                .collect { reasonsMutable.postSuccessData(it) }
        }
    }

    fun selectReason(reason: CardExclusionReasonDTO) {
        selectedReasonMutable.value = reason
    }

    fun deleteCard(cardId: String) {
        // With the toggle off the screen gets StateDisabled and the repository is never called.
        if (!deleteCardToggle) {
            deleteCardMutable.value = StateDisabled()
            return
        }
        deleteCardMutable.value = StateLoading()
        viewModelScope.launch {
            // The single Unit value is posted as success, telling the screen the deletion
            // completed.
            deleteCardUseCase.deleteCard(cardId)
                .catch { deleteCardMutable.postErrorData(it) }
                .collect { deleteCardMutable.postSuccessData(it) }
        }
    }
}
