/*
 * Declares the use case listing selected consent institutions.
 */
package br.com.daldadex.iti.feature.domain.usecase.getselectedinstitutions

import br.com.daldadex.iti.feature.data.local.entity.institution.InstitutionEntity

interface GetSelectedInstitutionsUseCase {
    /**
     * Returns data-layer entities, not domain models.
     */
    suspend fun getSelectedInstitutions(): List<InstitutionEntity>
}
