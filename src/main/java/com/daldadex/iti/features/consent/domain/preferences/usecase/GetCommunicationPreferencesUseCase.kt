/*
 * Fetches the communication preferences from the repository and converts successful data into a
 * CommunicationPreferencesBO through the mapper. Errors pass through untouched.
 */
package com.daldadex.iti.features.consent.domain.preferences.usecase

import br.com.daldadex.iti.consent.support.result.ConsentResult
import com.daldadex.iti.features.consent.data.preferences.repository.GetCommunicationPreferencesRepository
import com.daldadex.iti.features.consent.domain.preferences.mapper.CommunicationPreferencesMapper
import com.daldadex.iti.features.consent.domain.preferences.model.CommunicationPreferencesBO
import javax.inject.Inject

class GetCommunicationPreferencesUseCase @Inject constructor(
    private val repository: GetCommunicationPreferencesRepository,
    private val mapper: CommunicationPreferencesMapper
) {
    suspend fun getCommunicationPreferences(): ConsentResult<CommunicationPreferencesBO> {
        val result = repository()

        // The when has no else, so it only compiles if ConsentResult has just these two subtypes.
        // The same Error object is returned as is.
        return when (result) {
            is ConsentResult.Complete -> {
                ConsentResult.Complete(mapper.map(result.data))
            }
            is ConsentResult.Error -> {
                result
            }
        }
    }
}
