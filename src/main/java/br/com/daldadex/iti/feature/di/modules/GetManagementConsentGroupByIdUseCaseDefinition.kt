/*
 * Supplies a Koin definition lambda that resolves a LocalBrandConsentGroupWithConsentManagement
 * from the calling scope and injects it into GetManagementConsentGroupByIdUseCaseImpl.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.management.LocalBrandConsentGroupWithConsentManagement
import br.com.daldadex.iti.feature.domain.usecase.getmanagementconsentgroupbyid.GetManagementConsentGroupByIdUseCase
import br.com.daldadex.iti.feature.domain.usecase.getmanagementconsentgroupbyid.GetManagementConsentGroupByIdUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetManagementConsentGroupByIdUseCaseDefinition {
    val createGetManagementConsentGroupByIdUseCase: Scope.(DefinitionParameters) -> GetManagementConsentGroupByIdUseCase =
        {
            val management: LocalBrandConsentGroupWithConsentManagement = get()
            GetManagementConsentGroupByIdUseCaseImpl(
                localBrandConsentGroupWithConsentManagement = management
            )
        }
}
