/*
 * Holds a repository for registering communication preferences and the shared preferences mapper,
 * together with a Params type that wraps the preferences to register.
 */
package com.daldadex.iti.features.consent.domain.preferences.usecase

import com.daldadex.iti.features.consent.data.preferences.repository.RegisterCommunicationPreferencesRepository
import com.daldadex.iti.features.consent.domain.preferences.mapper.CommunicationPreferencesMapper
import com.daldadex.iti.features.consent.domain.preferences.model.CommunicationPreferencesBO
import javax.inject.Inject

class RegisterCommunicationPreferencesUseCase @Inject constructor(
    private val repository: RegisterCommunicationPreferencesRepository,
    private val mapper: CommunicationPreferencesMapper
) {
    /**
     * Params is a data class with one field, so two Params wrapping equal BOs compare equal.
     */
    data class Params(val communicationPreferencesBO: CommunicationPreferencesBO)
}
