/*
 * Loads a person, picks one of their addresses as the card delivery address, and submits it,
 * publishing each request's progress as a Result in its own StateFlow, each starting at Idle.
 * getPersonForAddress fills selectedAddress before it reports Success, and
 * createCardDeliveryAddress sends whatever selectedAddress holds when it runs.
 */
package br.com.daldadex.iti.multiplecard.presentation.address.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.multiplecard.domain.entity.person.AddressBO
import br.com.daldadex.iti.multiplecard.domain.entity.person.PersonBO
import br.com.daldadex.iti.multiplecard.domain.usecase.address.CreateCardDeliveryAddressUseCase
import br.com.daldadex.iti.multiplecard.domain.usecase.person.GetPersonUseCase
import br.com.daldadex.iti.multiplecard.presentation.mapper.toBO
import br.com.daldadex.iti.multiplecard.presentation.mapper.toVO
import br.com.daldadex.iti.multiplecard.presentation.model.AddressVO
import br.com.daldadex.iti.multiplecard.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CardAddressViewModel(
    private val personUseCase: GetPersonUseCase,
    private val createCardDeliveryAddressUseCase: CreateCardDeliveryAddressUseCase
) : ViewModel() {
    private val personState = MutableStateFlow<Result<PersonBO>>(Result.Idle)
    private val createState = MutableStateFlow<Result<Any>>(Result.Idle)
    /**
     * Holds an empty AddressVO until a person is loaded, so a create call made before that sends
     * this default.
     */
    private var selectedAddress: AddressVO = AddressVO()

    fun getPersonStateFlow(): StateFlow<Result<PersonBO>> {
        return personState
    }

    fun getCreateStateFlow(): StateFlow<Result<Any>> {
        return createState
    }

    fun getSelectedAddress(): AddressVO {
        return selectedAddress
    }

    fun getPersonForAddress() {
        viewModelScope.launch {
            personUseCase.execute()
                .onStart {
                    personState.value = Result.Loading
                }
                .onEach {
                    // onEach runs before collect, so on Success getSelectedAddress already returns
                    // the address chosen from that person.
                    chooseDefaultAddress(it.addresses)
                }
                .catch {
                    personState.value = Result.Error(it)
                }
                .collect {
                    personState.value = Result.Success(it)
                }
        }
    }

    private fun chooseDefaultAddress(addresses: List<AddressBO>) {
        // The main address wins, otherwise the first; for example [A, B(isMain)] picks B and [A,
        // B] picks A, while an empty list makes first() throw NoSuchElementException.
        selectedAddress = (addresses.find { it.isMain }
            ?: addresses.first()).toVO()
    }

    fun createCardDeliveryAddress() {
        viewModelScope.launch {
            createCardDeliveryAddressUseCase.execute(selectedAddress.toBO())
                .onStart {
                    createState.value = Result.Loading
                }
                .catch {
                    createState.value = Result.Error(it)
                }
                .collect { result ->
                    createState.value = Result.Success(result)
                }
        }
    }
}
