/*
 * Declares the use case that streams institutions as paging data.
 */
package br.com.daldadex.iti.feature.domain.usecase.getpagedinstitutions

import androidx.paging.PagingData
import br.com.daldadex.iti.feature.domain.model.Institution
import kotlinx.coroutines.flow.Flow

/**
 * Gets the paged institutions
 */
interface GetPagedInstitutionsUseCase {
    /**
     * Overriding implementations inherit this default page size.
     */
    suspend fun getPagedInstitutions(pageSize: Int = 11): Flow<PagingData<Institution>>
}
