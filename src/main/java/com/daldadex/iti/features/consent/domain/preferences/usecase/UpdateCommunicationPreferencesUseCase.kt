/*
 * Holds a repository for updating communication preferences and the shared preferences mapper,
 * together with a Params type that wraps the updated preferences.
 */
package com.daldadex.iti.features.consent.domain.preferences.usecase

import com.daldadex.iti.features.consent.data.preferences.repository.UpdateCommunicationPreferencesRepository
import com.daldadex.iti.features.consent.domain.preferences.mapper.CommunicationPreferencesMapper
import com.daldadex.iti.features.consent.domain.preferences.model.CommunicationPreferencesBO
import javax.inject.Inject

class UpdateCommunicationPreferencesUseCase @Inject constructor(
    private val repository: UpdateCommunicationPreferencesRepository,
    private val mapper: CommunicationPreferencesMapper
) {
    /**
     * Params is a data class with one field, so two Params wrapping equal BOs compare equal.
     */
    data class Params(val communicationPreferencesBO: CommunicationPreferencesBO)
}
