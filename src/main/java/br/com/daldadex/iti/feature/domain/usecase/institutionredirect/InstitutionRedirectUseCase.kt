/*
 * Declares the contract for loading an institution's redirect state, delivered as a Flow of
 * ValidationRedirectState updates.
 */
package br.com.daldadex.iti.feature.domain.usecase.institutionredirect

import br.com.daldadex.iti.feature.domain.model.ValidationRedirectState
import kotlinx.coroutines.flow.Flow

interface InstitutionRedirectUseCase {
    suspend fun loadRedirectState(consentBrandId: String, brandId: String): Flow<ValidationRedirectState>
}
