/*
 * Runs the address step of a debit card migration: it loads the person, simulates a card order
 * against their principal address, then places the order. Each step publishes its own read-only
 * state flow, which starts as null and then moves through loading to error or success. getPerson
 * has to succeed before simulateOrderItauCard, because the simulation reads the address that
 * getPerson stores.
 */
package br.com.daldadex.iti.debitcardmigration.presentation.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.debitcardmigration.data.debexception.AddressNullException
import br.com.daldadex.iti.debitcardmigration.domain.model.AddressModel
import br.com.daldadex.iti.debitcardmigration.domain.model.MigrationOrderCardSuccessModel
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetOrderItauCardUserCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetPersonMigrationUserCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetSimulateOrderItauCard
import br.com.daldadex.iti.debitcardmigration.presentation.base.viewstate.ViewState
import br.com.daldadex.iti.multiplecard.presentation.model.AddressVO

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MigrationAddressViewModel(
    private val personUseCase: GetPersonMigrationUserCase,
    private val simulateOrderItauCard: GetSimulateOrderItauCard,
    private val getOrderItauCardUserCase: GetOrderItauCardUserCase
) : ViewModel() {
    /**
     * Written only when getPerson succeeds, and read by simulateOrderItauCard; it stays null until
     * then.
     */
    private var selectedAddress: AddressVO? = null
    private val addressState = MutableStateFlow<ViewState<AddressModel>?>(null)

    val addressFlow: StateFlow<ViewState<AddressModel>?>
        get() = addressState

    private val simulateState = MutableStateFlow<ViewState<Boolean>?>(null)

    /**
     * Typed wider than the Boolean backing state, so collectors receive the simulation result as
     * Any.
     */
    val simulateFlow: StateFlow<ViewState<Any>?>
        get() = simulateState

    private val orderState = MutableStateFlow<ViewState<MigrationOrderCardSuccessModel>?>(null)

    val orderFlow: StateFlow<ViewState<MigrationOrderCardSuccessModel>?>
        get() = orderState

    /**
     * getPerson and effectiveOrderItauCard launch all their work on it, while
     * simulateOrderItauCard uses it only for the flow body.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    fun getPerson() {
        viewModelScope.launch(dispatcher) {
            // Wraps the loading update and the use case call, so a thrown exception becomes
            // OnError instead of escaping the coroutine.
            viewModelScope.runCatching {
                addressState.value = ViewState.OnLoading
                personUseCase.invoke()
            }.onFailure {
                addressState.value = ViewState.OnError(it)
            }
                .onSuccess {
                    selectedAddress = it.principalAddress
                    addressState.value = ViewState.OnSuccess(it)
                }
        }
    }

    fun simulateOrderItauCard(simulate: Boolean) {
        // Launched without the IO dispatcher, so onStart, catch and collect update state on the
        // scope's default dispatcher.
        viewModelScope.launch {
            flow {
                // Without a loaded address there is nothing to simulate
                selectedAddress?.let {
                    emit(simulateOrderItauCard.invoke(simulate, it))
                } ?: run {
                    simulateState.value = ViewState.OnError(AddressNullException())
                }
            }.flowOn(dispatcher)
                .onStart {
                    simulateState.value = ViewState.OnLoading
                }
                .catch {
                    simulateState.value = ViewState.OnError(it)
                }.collect {
                    simulateState.value = ViewState.OnSuccess(it)
                }
        }
    }

    /**
     * Follows the getPerson pattern but passes no address; the use case runs without input.
     */
    fun effectiveOrderItauCard() {
        viewModelScope.launch(dispatcher) {
            viewModelScope.runCatching {
                orderState.value = ViewState.OnLoading
                getOrderItauCardUserCase.invoke()
            }.onFailure {
                orderState.value = ViewState.OnError(it)
            }
                .onSuccess {
                    orderState.value = ViewState.OnSuccess(it)
                }
        }
    }
}
