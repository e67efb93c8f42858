/*
 * Builds a ClearInstitutionsUseCase for Koin. It looks up the InstitutionSearchRepository in the
 * calling scope and passes it to ClearInstitutionsUseCaseImpl. Kotlin treats (Scope,
 * DefinitionParameters) -> T and Scope.(DefinitionParameters) -> T as the same type, so this
 * object can be given to Koin wherever a definition lambda is expected.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionSearchRepository
import br.com.daldadex.iti.feature.domain.usecase.clearinstitutions.ClearInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.clearinstitutions.ClearInstitutionsUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClearInstitutionsUseCaseFactory : (Scope, DefinitionParameters) -> ClearInstitutionsUseCase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClearInstitutionsUseCase {
        return scope.createClearInstitutionsUseCase(parameters)
    }

    private fun Scope.createClearInstitutionsUseCase(
        parameters: DefinitionParameters,
    ): ClearInstitutionsUseCaseImpl {
        // If no InstitutionSearchRepository definition can be reached from this scope, get throws
        // and the constructor below is never called.
        val institutionSearchRepository = get<InstitutionSearchRepository>()
        return ClearInstitutionsUseCaseImpl(
            institutionSearchRepository,
        )
    }
}
