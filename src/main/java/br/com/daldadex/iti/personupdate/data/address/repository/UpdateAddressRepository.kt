/*
 * Saves a client's address in two calls, a simulate call and then a confirm call, on the IO
 * dispatcher. On success it replaces the cached ClientModel with a copy holding only the confirmed
 * address. Any exception from either call or from the cache update becomes an error result instead
 * of Complete.
 */
package br.com.daldadex.iti.personupdate.data.address.repository

import br.com.daldadex.iti.personupdate.core.extension.toErrorResult
import br.com.daldadex.iti.personupdate.core.networkstatus.Success
import br.com.daldadex.iti.personupdate.core.networkstatus.Success.PersonUpdated
import br.com.daldadex.iti.personupdate.core.networkstatus.UpdatePersonResult
import br.com.daldadex.iti.personupdate.core.networkstatus.UpdatePersonResult.Complete
import br.com.daldadex.iti.personupdate.data.address.UpdateAddressApi
import br.com.daldadex.iti.personupdate.data.cache.ClientModelCachedData
import br.com.daldadex.iti.personupdate.data.models.AddressModel
import br.com.daldadex.iti.personupdate.data.models.ClientModel
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import kotlinx.coroutines.withContext

class UpdateAddressRepository(
    private val updateAddressApi: UpdateAddressApi,
    private val dispatcherProvider: DispatcherProvider
) {

    class Params(val person: ClientModel)

    suspend fun updateAddress(params: Params): UpdatePersonResult<Success.PersonUpdated> =
        withContext(dispatcherProvider.io()) {
            try {

                val personData = params.person
                // With addresses null this yields an empty id, but an empty list makes first()
                // throw, which ends in the catch block.
                val newAddress = personData.addresses
                    ?.first()
                    ?.id
                    .orEmpty()
                val firstAddress = personData.addresses
                    ?.firstOrNull()
                    ?: AddressModel()

                // Runs before confirmAddressChange, which receives no address data of its own.
                updateAddressApi.simulateAddressChange(
                    newAddress,
                    firstAddress
                )

                val address = updateAddressApi.confirmAddressChange()
                // listOfNotNull drops a null confirm result, so the cached client is then left
                // with an empty address list.
                val clientModel = params.person.copy(addresses = listOfNotNull(address))
                ClientModelCachedData.updateClientModel(clientModel)
                Complete(PersonUpdated)
            } catch (ex: Exception) {
                ex.toErrorResult()
            }
        }
}
