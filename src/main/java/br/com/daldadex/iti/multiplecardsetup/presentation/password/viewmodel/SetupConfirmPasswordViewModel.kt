/*
 * Backs the password-confirmation step of card setup: it compares the two typed passwords locally,
 * then runs remote work through four use cases, each one feeding its own StateFlow of Result.
 * Every remote call follows the same path: the state goes from Idle to Loading when collection
 * starts, then to Success for each value emitted, or to Error if the flow throws. The state is
 * shared: simulateCreateCard reads the loaded person name, so getPersonPreferredName must reach
 * Success first.
 */
package br.com.daldadex.iti.multiplecardsetup.presentation.password.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.multiplecard.domain.entity.CreateCardBO
import br.com.daldadex.iti.multiplecard.domain.enumerator.CardSuccessType
import br.com.daldadex.iti.multiplecard.domain.usecase.cardsuccess.GetCardSuccessUseCase
import br.com.daldadex.iti.multiplecard.domain.usecase.password.CreateCardUseCase
import br.com.daldadex.iti.multiplecard.domain.usecase.password.SimulateCreateCardUseCase
import br.com.daldadex.iti.multiplecard.domain.usecase.person.GetPersonUseCase
import br.com.daldadex.iti.multiplecard.presentation.mapper.toCardSuccessVO
import br.com.daldadex.iti.multiplecard.presentation.model.CardSuccessVO
import br.com.daldadex.iti.multiplecard.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SetupConfirmPasswordViewModel(
    private val simulateCreateCardUseCase: SimulateCreateCardUseCase,
    private val createCardUseCase: CreateCardUseCase,
    private val getCardSuccessUseCase: GetCardSuccessUseCase,
    private val personUseCase: GetPersonUseCase,
) : ViewModel() {

    /**
     * A null value means no comparison is pending, while true or false holds the last comparison,
     * so the UI can tell a fresh screen from a mismatch.
     */
    private val _passwordMatch = MutableStateFlow<Boolean?>(null)
    val passwordMatch: StateFlow<Boolean?>
        get() = _passwordMatch

    fun comparePasswords(insertedPassword: String, typedPassword: String) {
        // Plain case-sensitive string equality, so two empty strings count as a match.
        _passwordMatch.value = (insertedPassword == typedPassword)
    }

    fun resetPasswordMatch() {
        _passwordMatch.value = null
    }

    private val _simulateCreateCard = MutableStateFlow<Result<Any>>(Result.Idle)
    val simulateCreateCardResult: StateFlow<Result<Any>>
        get() = _simulateCreateCard

    /**
     * If the name state is Idle, Loading or Error, the cast throws ClassCastException in the
     * caller before any coroutine starts, and the simulation state stays unchanged.
     */
    fun simulateCreateCard(password: String) {
        // The preferred name must already have been loaded successfully.
        val name = (_personName.value as Result.Success).data
        viewModelScope.launch {
            // catch handles only upstream exceptions, so a failure shows up as Error and does not
            // crash viewModelScope. If the flow emits several values, the last one stays.
            simulateCreateCardUseCase.execute(password, name)
                .onStart { _simulateCreateCard.value = Result.Loading }
                .catch { e -> _simulateCreateCard.value = Result.Error(e) }
                .collect { data -> _simulateCreateCard.value = Result.Success(data) }
        }
    }

    private val _createCard = MutableStateFlow<Result<CreateCardBO>>(Result.Idle)
    val createCardResult: StateFlow<Result<CreateCardBO>>
        get() = _createCard

    fun createCard() {
        viewModelScope.launch {
            createCardUseCase.execute()
                .onStart { _createCard.value = Result.Loading }
                .catch { e -> _createCard.value = Result.Error(e) }
                .collect { data -> _createCard.value = Result.Success(data) }
        }
    }

    private val _cardSuccess = MutableStateFlow<Result<CardSuccessVO>>(Result.Idle)
    val cardSuccessResult: StateFlow<Result<CardSuccessVO>>
        get() = _cardSuccess

    fun getCardSuccessData(id: Long) {
        viewModelScope.launch {
            // The success type is always SETUP, and each emission is mapped to a view object
            // before it is stored.
            getCardSuccessUseCase.execute(id, CardSuccessType.SETUP)
                .onStart { _cardSuccess.value = Result.Loading }
                .catch { e -> _cardSuccess.value = Result.Error(e) }
                .collect { data -> _cardSuccess.value = Result.Success(data.toCardSuccessVO()) }
        }
    }

    private val _personName = MutableStateFlow<Result<String>>(Result.Idle)
    val personNameResult: StateFlow<Result<String>>
        get() = _personName

    fun getPersonPreferredName() {
        viewModelScope.launch {
            personUseCase.execute()
                .onStart { _personName.value = Result.Loading }
                .catch { e -> _personName.value = Result.Error(e) }
                .collect { data -> _personName.value = Result.Success(data.preferredName) }
        }
    }
}
