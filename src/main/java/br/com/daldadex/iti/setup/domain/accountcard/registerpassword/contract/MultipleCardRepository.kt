package br.com.daldadex.iti.setup.domain.accountcard.registerpassword.contract

import br.com.daldadex.iti.setup.data.accountcard.multiplecard.dto.request.SimulateCreateCardRequest
import br.com.daldadex.iti.setup.domain.accountcard.registerpassword.model.CreateCardBO
import br.com.daldadex.iti.setup.domain.person.model.AddressBO
import kotlinx.coroutines.flow.Flow

interface MultipleCardRepository {

    fun createCard(): Flow<CreateCardBO>

    fun simulateCreateCard(request: SimulateCreateCardRequest): Flow<Any>

    fun updateAddress(addressBO: AddressBO): Flow<Any>

    fun registerPassword(password: String): Flow<Any>
}
