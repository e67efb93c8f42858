/*
 * Loads the occupation list on the IO dispatcher from one of two APIs, chosen by the constructor
 * flag getCharonOccupationList, and wraps the outcome in UpdatePersonResult. Both branches produce
 * the same OccupationListDTO, so OccupationListMapper can take the result whichever source was
 * used.
 */
package br.com.daldadex.iti.personupdate.data.occupation.repository

import br.com.daldadex.iti.personupdate.core.extension.toErrorResult
import br.com.daldadex.iti.personupdate.core.networkstatus.UpdatePersonResult
import br.com.daldadex.iti.personupdate.data.occupation.OccupationApi
import br.com.daldadex.iti.personupdate.data.occupation.OccupationCloudApi
import br.com.daldadex.iti.personupdate.data.occupation.model.OccupationListDTO
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import kotlinx.coroutines.withContext

class GetOccupationRepository(
    private val occupationApi: OccupationApi,
    private val occupationCloudApi: OccupationCloudApi,
    private val dispatcherProvider: DispatcherProvider,
    private val getCharonOccupationList: Boolean,
) {

    suspend fun fetchOccupationList(): UpdatePersonResult<OccupationListDTO> {
        return withContext(dispatcherProvider.io()) {
            try {
                // When the flag is false, the regular API already returns the full DTO.
                if (!getCharonOccupationList) {
                    val occupation = occupationApi.getOccupationList()
                    UpdatePersonResult.Complete(occupation)
                } else {
                    val occupation = occupationCloudApi.fetchOccupationList()
                    // The cloud API result is wrapped in OccupationListDTO here so this branch
                    // returns the same type as the other one.
                    UpdatePersonResult.Complete(OccupationListDTO(occupation))
                }
            } catch (error: Exception) {
                error.toErrorResult()
            }
        }
    }
}
