/*
 * Drives a confirm-password screen: it compares two password entries, loads the person's preferred
 * name, simulates card creation with the password and that name, creates the card and fetches
 * success-screen data. Each operation writes its state into its own StateFlow. That state moves
 * from Idle to Loading, then to Success or Error, as the use case's flow starts, emits or fails.
 * The preferred name has to reach Success before simulateCreateCard is called, since the
 * simulation reads it from that state.
 */
package br.com.daldadex.iti.multiplecard.presentation.password.confirm.viewmodel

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

class ConfirmPasswordViewModel(
    private val simulateCreateCardUseCase: SimulateCreateCardUseCase,
    private val createCardUseCase: CreateCardUseCase,
    private val getCardSuccessUseCase: GetCardSuccessUseCase,
    private val personUseCase: GetPersonUseCase
) : ViewModel() {

    /**
     * Null means no comparison has been made yet, so observers can tell a reset apart from a
     * mismatch.
     */
    private val _passwordMatch = MutableStateFlow<Boolean?>(null)
    val passwordMatch: StateFlow<Boolean?> = _passwordMatch

    /**
     * Typed as Any because the simulation's payload is only passed through to observers and never
     * read here.
     */
    private val _simulateResult = MutableStateFlow<Result<Any>>(Result.Idle)
    val simulateResult: StateFlow<Result<Any>> = _simulateResult

    private val _createCardResult = MutableStateFlow<Result<CreateCardBO>>(Result.Idle)
    val createCardResult: StateFlow<Result<CreateCardBO>> = _createCardResult

    private val _cardSuccessResult = MutableStateFlow<Result<CardSuccessVO>>(Result.Idle)
    val cardSuccessResult: StateFlow<Result<CardSuccessVO>> = _cardSuccessResult

    private val _preferredNameResult = MutableStateFlow<Result<String>>(Result.Idle)
    val preferredNameResult: StateFlow<Result<String>> = _preferredNameResult

    fun comparePasswords(insertedPassword: String, typedPassword: String) {
        // Plain case-sensitive string equality, so two empty entries also count as a match.
        _passwordMatch.value = insertedPassword == typedPassword
    }

    fun clearPasswordMatch() {
        _passwordMatch.value = null
    }

    fun simulateCreateCard(password: String) {
        // The preferred name must already have been loaded successfully
        val preferredName = (_preferredNameResult.value as Result.Success).data
        // The cast runs before launch, so if the name state is not Success the exception reaches
        // the caller and _simulateResult keeps its previous value.
        viewModelScope.launch {
            // onStart sets Loading before the first emission, and catch turns an upstream failure
            // into Error. Each emitted value overwrites the state with Success, so the last
            // emission wins; the other loaders follow the same pattern.
            simulateCreateCardUseCase.execute(password, preferredName)
                .onStart { _simulateResult.value = Result.Loading }
                .catch { e -> _simulateResult.value = Result.Error(e) }
                .collect { result -> _simulateResult.value = Result.Success(result) }
        }
    }

    fun createCard() {
        viewModelScope.launch {
            createCardUseCase.execute()
                .onStart { _createCardResult.value = Result.Loading }
                .catch { e -> _createCardResult.value = Result.Error(e) }
                .collect { result -> _createCardResult.value = Result.Success(result) }
        }
    }

    fun getCardSuccessData(cardSuccessId: Long) {
        viewModelScope.launch {
            // The type is fixed to REQUEST, so only the id varies; each emitted item is mapped to
            // a view object before it is stored.
            getCardSuccessUseCase.execute(cardSuccessId, CardSuccessType.REQUEST)
                .onStart { _cardSuccessResult.value = Result.Loading }
                .catch { e -> _cardSuccessResult.value = Result.Error(e) }
                .collect { it ->
                    _cardSuccessResult.value = Result.Success(it.toCardSuccessVO())
                }
        }
    }

    fun getPersonPreferredName() {
        viewModelScope.launch {
            // Only the preferredName field of the emitted person is kept, and that is the value
            // simulateCreateCard later reads.
            personUseCase.execute()
                .onStart { _preferredNameResult.value = Result.Loading }
                .catch { e -> _preferredNameResult.value = Result.Error(e) }
                .collect { _preferredNameResult.value = Result.Success(it.preferredName) }
        }
    }
}
