/*
 * Delegates paged institution loading to the institution search repository, passing the page size
 * through unchanged.
 */
package br.com.daldadex.iti.feature.domain.usecase.getpagedinstitutions

import androidx.paging.PagingData
import br.com.daldadex.iti.feature.domain.model.Institution
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionSearchRepository
import kotlinx.coroutines.flow.Flow

class GetPagedInstitutionsUseCaseImpl(private val institutionSearchRepository: InstitutionSearchRepository) :
    GetPagedInstitutionsUseCase {
    /**
     * Kotlin forbids restating the default here, so this override inherits the interface's value.
     */
    override suspend fun getPagedInstitutions(pageSize: Int): Flow<PagingData<Institution>> {
        return institutionSearchRepository.getPagedInstitutions(pageSize)
    }
}
