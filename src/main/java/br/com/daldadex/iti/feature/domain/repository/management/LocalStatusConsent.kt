/*
 * Declares suspend save, read and delete of a single nullable Boolean status.
 */
package br.com.daldadex.iti.feature.domain.repository.management

interface LocalStatusConsent {
    suspend fun saveStatusConsent(statusConsent: Boolean?)
    suspend fun getStatusConsent(): Boolean?
    suspend fun deleteStatusConsent()
}
