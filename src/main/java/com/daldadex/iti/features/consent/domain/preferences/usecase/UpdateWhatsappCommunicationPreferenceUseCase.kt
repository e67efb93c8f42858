/*
 * Pairs the WhatsApp preference update repository with a Params type holding one Boolean flag
 * named hasPreference.
 */
package com.daldadex.iti.features.consent.domain.preferences.usecase

import com.daldadex.iti.features.consent.data.preferences.repository.UpdateWhatsappCommunicationPreferenceRepository
import javax.inject.Inject

class UpdateWhatsappCommunicationPreferenceUseCase @Inject constructor(
    private val repository: UpdateWhatsappCommunicationPreferenceRepository
) {
    data class Params(val hasPreference: Boolean)

    companion object
}
