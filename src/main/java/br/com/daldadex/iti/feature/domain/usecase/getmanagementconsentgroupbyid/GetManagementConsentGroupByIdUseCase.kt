package br.com.daldadex.iti.feature.domain.usecase.getmanagementconsentgroupbyid

import br.com.daldadex.iti.feature.domain.model.ManagementConsentGroup

/**
 * Finds a management consent group by its id, or null when there is none
 */
interface GetManagementConsentGroupByIdUseCase {
    /**
     * Suspending, so it must be called from a coroutine or another suspend function.
     */
    suspend fun findById(id: String): ManagementConsentGroup?
}
