/*
 * Supplies the toggle names that GetNewJourneyTogglesUseCase hands to the app.
 */
package br.com.daldadex.iti.payment.checkIn.domain.repository

interface ToggleRepository {
    suspend fun getToggles(): List<String>
}
