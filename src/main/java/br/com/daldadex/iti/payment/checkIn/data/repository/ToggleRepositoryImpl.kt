/*
 * Fetches feature toggle names from the toggle API and returns an empty list when the response
 * holds none.
 */
package br.com.daldadex.iti.payment.checkIn.data.repository

import br.com.daldadex.iti.payment.checkIn.data.api.ToggleApi
import br.com.daldadex.iti.payment.checkIn.domain.model.EnumTogglesNewJourney
import br.com.daldadex.iti.payment.checkIn.domain.repository.ToggleRepository

class ToggleRepositoryImpl(private val api: ToggleApi) : ToggleRepository {
    override suspend fun getToggles(): List<String> {
        // Any exception yields a one-element list instead of an error, so callers always receive a
        // list.
        return try {
            val toggle = api.getToggles()
            toggle.toggles.orEmpty()
        } catch (e: Exception) {
            // Fall back to disabling the credentials review screen when toggles can't be fetched
            arrayListOf(EnumTogglesNewJourney.CREDENTIALS_REVIEW_SCREEN_DISABLE.value)
        }
    }
}
