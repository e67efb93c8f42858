/*
 * Serves institutions from the remote listing, either as one filtered page or as a paged flow, and
 * keeps picked ones in a local store through InstitutionLocalService. Remote calls go through
 * ServiceApiHelper, so their failures become ResultError. The local methods pass the store's
 * results and exceptions straight through.
 */
package br.com.daldadex.iti.feature.data.remote.repository.institution.search

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.flatMap
import br.com.daldadex.iti.feature.data.local.entity.institution.InstitutionEntity
import br.com.daldadex.iti.feature.data.remote.api.FinancialInstitutionServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelper
import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.data.remote.model.result.mapSuccess
import br.com.daldadex.iti.feature.data.remote.repository.institution.paging.InstitutionPagingDataSource
import br.com.daldadex.iti.feature.domain.model.Institution
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionLocalService
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionSearchRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The institutions the user can pick: the service's pages, and the picked ones kept locally. The
 * service has one listing; a search reads its first page of [limit] institutions and keeps those
 * whose name holds the query.
 */
class InstitutionSearchRepositoryImpl(
    private val serviceApiHelper: ServiceApiHelper,
    private val financialInstitutionServiceApi: FinancialInstitutionServiceApi,
    private val institutionLocalService: InstitutionLocalService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : InstitutionSearchRepository {

    /**
     * Asks for page FIRST_PAGE with pageSize limit and filters only that page, ignoring case, so a
     * match beyond the first limit entries is never returned. Example: with limit 20, query "ban"
     * keeps "Banco X" only if it is among the first 20. An empty query matches every name and
     * returns the whole page.
     */
    override suspend fun searchInstitutions(query: String, limit: Int): ResultState<List<Institution>> =
        serviceApiHelper.safeCall { financialInstitutionServiceApi.getInstitutions(FIRST_PAGE, limit) }
            .mapSuccess { page -> page.data.filter { it.name.contains(query, ignoreCase = true) } }

    override suspend fun getLocalInstitutions(): List<InstitutionEntity> = institutionLocalService.getAllInstitutions()

    override suspend fun saveInstitution(institution: InstitutionEntity) {
        institutionLocalService.insertInstitution(institution)
    }

    override suspend fun clearInstitutions() = institutionLocalService.deleteAllInstitutions()

    /**
     * Inserts one entity at a time in list order, so the ids come back in the same order. An empty
     * list makes no call and returns an empty list.
     */
    override suspend fun insertInstitutions(institutions: List<InstitutionEntity>): List<Long> =
        institutions.map { institutionLocalService.insertInstitution(it) }

    /**
     * Pager calls the factory lambda for each new paging source it needs, so each source is a
     * fresh InstitutionPagingDataSource. Every loaded item is flattened into its data list of
     * institutions.
     */
    override suspend fun getPagedInstitutions(limit: Int): Flow<PagingData<Institution>> =
        Pager(PagingConfig(pageSize = limit)) {
            InstitutionPagingDataSource(serviceApiHelper, financialInstitutionServiceApi, limit, dispatcher)
        }.flow.map { pages -> pages.flatMap { it.data } }

    override suspend fun removeInstitution(id: String) = institutionLocalService.deleteInstitution(id)

    private companion object {
        const val FIRST_PAGE = 1
    }
}
