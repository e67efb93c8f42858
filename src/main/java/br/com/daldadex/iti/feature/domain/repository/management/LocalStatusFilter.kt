/*
 * Declares a suspend insert and a delete-all of StatusFilter items, and a read that returns
 * FilterData, a different type, or null.
 */
package br.com.daldadex.iti.feature.domain.repository.management

import br.com.daldadex.iti.feature.data.remote.response.StatusFilter
import br.com.daldadex.iti.feature.domain.model.FilterData

interface LocalStatusFilter {
    suspend fun insertStatusFilters(filters: List<StatusFilter>?)
    suspend fun deleteStatusFilters()
    suspend fun getStatusFilters(): List<FilterData>?
}
