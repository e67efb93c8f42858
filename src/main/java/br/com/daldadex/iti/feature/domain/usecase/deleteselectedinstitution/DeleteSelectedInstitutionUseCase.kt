package br.com.daldadex.iti.feature.domain.usecase.deleteselectedinstitution

/**
 * Use case contract for removing selected institutions.
 */
interface DeleteSelectedInstitutionUseCase {
    /**
     * Removes a selected institution by id.
     *
     * @param institutionId identifier of the institution to be removed.
     */
    suspend fun deleteSelectedInstitution(institutionId: String)
}
