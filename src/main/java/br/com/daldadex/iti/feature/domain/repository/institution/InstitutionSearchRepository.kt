/*
 * Declares institution search and local storage as suspend calls. A query with a limit returns
 * ResultState, and a paged Flow of PagingData is also offered. Other members list, save, bulk
 * insert, remove and clear InstitutionEntity rows.
 */
package br.com.daldadex.iti.feature.domain.repository.institution

import androidx.paging.PagingData
import br.com.daldadex.iti.feature.data.local.entity.institution.InstitutionEntity
import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.domain.model.Institution
import kotlinx.coroutines.flow.Flow

interface InstitutionSearchRepository {

    /**
     * Returns domain Institution models, while the local members work with InstitutionEntity.
     */
    suspend fun searchInstitutions(query: String, limit: Int): ResultState<List<Institution>>
    suspend fun getLocalInstitutions(): List<InstitutionEntity>
    suspend fun saveInstitution(institution: InstitutionEntity)
    suspend fun clearInstitutions()
    suspend fun insertInstitutions(institutions: List<InstitutionEntity>): List<Long>
    /**
     * Is a suspend call that returns a Flow, so the caller first awaits the call and then collects
     * pages from the flow.
     */
    suspend fun getPagedInstitutions(limit: Int): Flow<PagingData<Institution>>
    suspend fun removeInstitution(id: String)
}
