/*
 * Saves a person's occupation and income through the update API, then reads the occupation back
 * from the legacy endpoint and writes it into the shared client cache. The three steps run in
 * order on the IO dispatcher inside one try block. If any step throws, the remaining steps are
 * skipped and an error result is returned, so the cache is left unchanged.
 */
package br.com.daldadex.iti.personupdate.data.occupation.repository

import br.com.daldadex.iti.personupdate.core.extension.toErrorResult
import br.com.daldadex.iti.personupdate.core.networkstatus.Success
import br.com.daldadex.iti.personupdate.core.networkstatus.UpdatePersonResult
import br.com.daldadex.iti.personupdate.data.cache.ClientModelCachedData
import br.com.daldadex.iti.personupdate.data.models.ClientModel
import br.com.daldadex.iti.personupdate.data.models.OccupationModel
import br.com.daldadex.iti.personupdate.data.occupation.UpdateOccupationApi
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import kotlinx.coroutines.withContext

class UpdateOccupationRepository(
    private val updateOccupationApi: UpdateOccupationApi,
    private val dispatcherProvider: DispatcherProvider,
) {

    suspend fun updateOccupation(
        params: Params,
    ): UpdatePersonResult<Success.PersonUpdated> {
        return withContext(dispatcherProvider.io()) {
            try {
                // Only clientId, occupation and income are sent; the other ClientModel fields are
                // not part of the request.
                val occupationDTO = OccupationModel(params.person.clientId, params.person.occupation, params.person.income)
                updateOccupationApi.updateOccupation(occupationDTO)
                // The occupation is re-read after the write, so the cache holds the value the
                // server reports rather than the value that was sent.
                val updateOccupation = updateOccupationApi.getLegacyOccupation()
                // copy keeps every other field of the passed-in person and replaces only the
                // occupation.
                ClientModelCachedData.updateClientModel(params.person.copy(
                    occupation = updateOccupation.data.occupation
                ))
                return@withContext UpdatePersonResult.Complete(Success.PersonUpdated)
            } catch (error: Exception) {
                error.toErrorResult()
            }
        }
    }

    /**
     * Carries the person whose clientId, occupation and income are sent and who is then cached.
     */
    class Params(
        val person: ClientModel,
    )
}
