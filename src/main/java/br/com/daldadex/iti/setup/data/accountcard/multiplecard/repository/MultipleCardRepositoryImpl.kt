/*
 * Implements the card repository by wrapping each MultipleApi call in a cold Flow that emits the
 * response's data once. Nothing is sent until a collector subscribes, and flowOn runs the call on
 * the DispatcherProvider context while the collector keeps its own. The class holds no state, so
 * the calls do not depend on one another or on their order, and an exception from the API reaches
 * the collector uncaught.
 */
package br.com.daldadex.iti.setup.data.accountcard.multiplecard.repository

import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import br.com.daldadex.iti.setup.data.accountcard.multiplecard.dto.request.SimulateCreateCardRequest
import br.com.daldadex.iti.setup.data.accountcard.multiplecard.dto.request.ValidatePasswordRequest
import br.com.daldadex.iti.setup.data.accountcard.multiplecard.source.MultipleApi
import br.com.daldadex.iti.setup.domain.accountcard.registerpassword.contract.MultipleCardRepository
import br.com.daldadex.iti.setup.domain.accountcard.registerpassword.model.CreateCardBO
import br.com.daldadex.iti.setup.domain.person.model.AddressBO

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MultipleCardRepositoryImpl(
    private val multipleApi: MultipleApi,
    private val dispatcherProvider: DispatcherProvider
) : MultipleCardRepository {

    override fun validateCreatedPassword(password: String): Flow<Any?> = flow {
        emit(multipleApi.validatePassword(ValidatePasswordRequest(password)).data)
    }.flowOn(dispatcherProvider.context())

    override fun simulateCreateCard(createCardRequest: SimulateCreateCardRequest): Flow<Any?> = flow {
        emit(multipleApi.simulateCreateCard(createCardRequest).data)
    }.flowOn(dispatcherProvider.context())

    override fun createCard(): Flow<CreateCardBO> = flow {
        // Only this call maps its data into a domain object; the others emit the raw data as Any?.
        emit(multipleApi.createCard().data.toCreateCardBO())
    }.flowOn(dispatcherProvider.context())

    override fun createCardDeliveryAddress(address: AddressBO): Flow<Any?> = flow {
        emit(multipleApi.createCardDeliveryAddress(address.toRequest()).data)
    }.flowOn(dispatcherProvider.context())

}
