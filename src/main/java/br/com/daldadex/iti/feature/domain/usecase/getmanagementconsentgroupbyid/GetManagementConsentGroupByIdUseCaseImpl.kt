/*
 * Resolves a management consent group from the local brand consent group repository and maps it to
 * the domain model.
 */
package br.com.daldadex.iti.feature.domain.usecase.getmanagementconsentgroupbyid

import br.com.daldadex.iti.feature.domain.mapper.toManagementConsentGroup
import br.com.daldadex.iti.feature.domain.repository.management.LocalBrandConsentGroupWithConsentManagement

class GetManagementConsentGroupByIdUseCaseImpl(private val localBrandConsentGroupWithConsentManagement: LocalBrandConsentGroupWithConsentManagement) :
    GetManagementConsentGroupByIdUseCase {

    /**
     * The safe call skips mapping when nothing is stored for the id, so null reaches the caller.
     */
    override suspend fun findById(id: String) = localBrandConsentGroupWithConsentManagement
        .getBrandConsentGroupWithConsentManagement(id)?.toManagementConsentGroup()
}
