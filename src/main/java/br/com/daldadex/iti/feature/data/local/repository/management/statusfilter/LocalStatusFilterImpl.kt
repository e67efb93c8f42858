/*
 * Persists remote StatusFilter lists through StatusFilterDao and reads them back as domain
 * FilterData, converting with mapper extension functions in each direction. Writes, reads and
 * deletes all go straight to the DAO, and this class holds no state of its own.
 */
package br.com.daldadex.iti.feature.data.local.repository.management.statusfilter

import br.com.daldadex.iti.feature.data.local.database.dao.management.statusfilter.StatusFilterDao
import br.com.daldadex.iti.feature.data.remote.response.StatusFilter
import br.com.daldadex.iti.feature.domain.mapper.toFilterDataList
import br.com.daldadex.iti.feature.domain.mapper.toStatusFilterEntities
import br.com.daldadex.iti.feature.domain.model.FilterData
import br.com.daldadex.iti.feature.domain.repository.management.LocalStatusFilter

class LocalStatusFilterImpl(private val statusFilterDao: StatusFilterDao) : LocalStatusFilter {

    override suspend fun insertStatusFilters(statusFilters: List<StatusFilter>?) {
        // A null list is skipped, and no DAO call is made.
        statusFilters?.let {
            val filtersEntity = it.toStatusFilterEntities()
            statusFilterDao.insert(filtersEntity)
        }
    }

    override suspend fun getStatusFilters(): List<FilterData>? {
        val statusFilters = statusFilterDao.getAll()
        // The DAO rows are passed to the mapper unchanged, so the result follows whatever it makes
        // of them.
        return statusFilters.toFilterDataList()
    }

    override suspend fun deleteStatusFilters() {
        statusFilterDao.delete()
    }
}
