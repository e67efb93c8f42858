/*
 * Runs the card confirmation chain and exposes its progress as a Resource state flow. The person
 * data supplies the name for the simulation and the address for the delivery step. The card is
 * created only after both steps, and any failure ends the chain in an error state.
 */
package br.com.daldadex.iti.setup.presentation.accountcard.registerpassword.confirm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.setup.data.errors.resolveFailure
import br.com.daldadex.iti.setup.domain.accountcard.registerpassword.model.CardType
import br.com.daldadex.iti.setup.domain.accountcard.registerpassword.model.CreateCardBO
import br.com.daldadex.iti.setup.domain.accountcard.registerpassword.usecase.CreateCardDeliveryAddressUseCase
import br.com.daldadex.iti.setup.domain.accountcard.registerpassword.usecase.CreateCardUseCase
import br.com.daldadex.iti.setup.domain.accountcard.registerpassword.usecase.SimulateCreateCardUseCase
import br.com.daldadex.iti.setup.domain.common.model.Resource
import br.com.daldadex.iti.setup.domain.person.usecase.GetPersonUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Confirms the card password: simulates the card with it, sends the client's main address as the
 * delivery address and creates the card.
 */
class ConfirmRequestViewModel(
    private val simulateCreateCardUseCase: SimulateCreateCardUseCase,
    private val createCardUseCase: CreateCardUseCase,
    private val getPersonUseCase: GetPersonUseCase,
    private val createCardDeliveryAddressUseCase: CreateCardDeliveryAddressUseCase
) : ViewModel() {

    /**
     * Starts idle, becomes loading when collection starts, then success with each created card
     * emitted, or error with the resolved failure.
     */
    private val mutableCreateState = MutableStateFlow<Resource<CreateCardBO>>(Resource.idle())
    val createState: StateFlow<Resource<CreateCardBO>> = mutableCreateState

    /**
     * flatMapConcat needs this opt-in. It runs each inner flow to completion, one after another,
     * which keeps simulate, address and create in order.
     */
    @OptIn(kotlinx.coroutines.FlowPreview::class)
    fun confirmPassword(password: String, cardType: CardType) {
        // The chain runs in viewModelScope, so clearing the view model cancels it. A second call
        // starts a new chain alongside any that is still running.
        viewModelScope.launch {
            getPersonUseCase.execute()
                .flatMapConcat { person ->
                    simulateCreateCardUseCase.execute(cardType, password, person.name)
                        .flatMapConcat {
                            // Uses the address marked principal, or else the first address.
                            // first() throws NoSuchElementException when the person has no
                            // addresses, and catch turns that into an error state.
                            createCardDeliveryAddressUseCase.execute(
                                person.addresses.firstOrNull { it.principal } ?: person.addresses.first()
                            )
                        }
                }
                .flatMapConcat { createCardUseCase.execute() }
                .onStart { mutableCreateState.value = Resource.loading() }
                .catch { cause -> mutableCreateState.value = Resource.error(cause.resolveFailure()) }
                .collect { mutableCreateState.value = Resource.success(it) }
        }
    }
}
