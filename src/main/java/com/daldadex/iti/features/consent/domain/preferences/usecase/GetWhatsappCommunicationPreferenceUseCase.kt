/*
 * Reads the WhatsApp preference from the repository and builds a CommunicationPreferenceBO from
 * its name and active flag. On failure, only the exception is carried into a new Error.
 */
package com.daldadex.iti.features.consent.domain.preferences.usecase

import br.com.daldadex.iti.consent.support.result.ConsentResult
import com.daldadex.iti.features.consent.data.preferences.repository.GetWhatsappCommunicationPreferenceRepository
import com.daldadex.iti.features.consent.domain.preferences.model.CommunicationPreferenceBO
import java.util.Locale
import javax.inject.Inject

class GetWhatsappCommunicationPreferenceUseCase @Inject constructor(
    private val repository: GetWhatsappCommunicationPreferenceRepository
) {
    suspend fun getWhatsappCommunicationPreference(): ConsentResult<CommunicationPreferenceBO> {
        val result = repository()

        return when (result) {
            is ConsentResult.Complete -> {
                val data = result.data
                // The id is the name upper-cased with the default locale, so a name of "whatsapp"
                // gives id "WHATSAPP" and title "whatsapp". A different default locale can change
                // the id.
                ConsentResult.Complete(
                    CommunicationPreferenceBO(
                        id = data.name.uppercase(Locale.getDefault()),
                        title = data.name,
                        isActive = data.isActive
                    )
                )
            }
            is ConsentResult.Error -> {
                // A fresh Error is built here, unlike the all-preferences use case, which returns
                // the original.
                ConsentResult.Error(result.exception)
            }
        }
    }
}
