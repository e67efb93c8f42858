/*
 * Declares suspend local storage for InstitutionEntity: insert, lookup by id or key, list all, and
 * delete one or all.
 */
package br.com.daldadex.iti.feature.domain.repository.institution

import br.com.daldadex.iti.feature.data.local.entity.institution.InstitutionEntity

interface InstitutionLocalService {
    suspend fun insertInstitution(institution: InstitutionEntity): Long
    suspend fun deleteInstitution(institutionId: String)
    /**
     * Returns a nullable entity, as does the lookup by key, so callers must handle the null case.
     */
    suspend fun getInstitutionById(institutionId: String): InstitutionEntity?
    suspend fun getAllInstitutions(): List<InstitutionEntity>
    suspend fun deleteAllInstitutions()
    suspend fun getInstitutionByKey(key: String): InstitutionEntity?
}
