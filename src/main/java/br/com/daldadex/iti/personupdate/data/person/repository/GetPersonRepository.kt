/*
 * Loads the client model through a shared in-memory cache, so the network is hit only while the
 * cache is empty. The call runs on the injected IO dispatcher and always returns an
 * UpdatePersonResult and never throws an Exception. The phone-update repository rewrites the same
 * cache, so later reads here return the updated phones without a fetch.
 */
package br.com.daldadex.iti.personupdate.data.person.repository

import br.com.daldadex.iti.personupdate.core.extension.toUpdatePersonResult
import br.com.daldadex.iti.personupdate.core.networkstatus.UpdatePersonResult
import br.com.daldadex.iti.personupdate.data.cache.ClientModelCachedData
import br.com.daldadex.iti.personupdate.data.models.ClientModel
import br.com.daldadex.iti.personupdate.data.person.PersonApi
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider

import kotlinx.coroutines.withContext

class GetPersonRepository(
    private val personApi: PersonApi,
    private val dispatcherProvider: DispatcherProvider
) {

    suspend fun getPerson(): UpdatePersonResult<ClientModel> {
        return withContext(dispatcherProvider.io()) {
            try {
                val cachedResponse = ClientModelCachedData.clientModel

                // A non-null cached model short-circuits the whole call, and return@withContext
                // leaves only the lambda, skipping the fetch and the cache write.
                if (cachedResponse != null) {
                    return@withContext UpdatePersonResult.Complete(cachedResponse)
                }

                val clientModel = personApi.fetchPerson()
                ClientModelCachedData.updateClientModel(clientModel)

                UpdatePersonResult.Complete(clientModel)
            } catch (exception: Exception) {
                // Any failure from the fetch is mapped by the shared extension into a result. The
                // cache is left unchanged because the write comes after the fetch.
                exception.toUpdatePersonResult<ClientModel>()
            }
        }
    }
}
