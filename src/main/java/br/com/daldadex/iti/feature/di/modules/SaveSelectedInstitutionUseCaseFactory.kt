/*
 * Builds a SaveSelectedInstitutionUseCase around the InstitutionSearchRepository from the calling
 * Koin scope. ClearInstitutionsUseCaseFactory depends on the same repository type, so the two use
 * cases work on one shared instance only if that type is registered as shared.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionSearchRepository
import br.com.daldadex.iti.feature.domain.usecase.saveselectedinstitution.SaveSelectedInstitutionUseCase
import br.com.daldadex.iti.feature.domain.usecase.saveselectedinstitution.SaveSelectedInstitutionUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveSelectedInstitutionUseCaseFactory : (Scope, DefinitionParameters) -> SaveSelectedInstitutionUseCase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveSelectedInstitutionUseCase {
        return scope.createSaveSelectedInstitutionUseCase(parameters)
    }

    private fun Scope.createSaveSelectedInstitutionUseCase(
        parameters: DefinitionParameters,
    ): SaveSelectedInstitutionUseCaseImpl {
        // Looked up anew on every invoke, since nothing in this object stores the result.
        val institutionSearchRepository = get<InstitutionSearchRepository>()
        return SaveSelectedInstitutionUseCaseImpl(
            institutionSearchRepository,
        )
    }
}
