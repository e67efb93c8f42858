/*
 * Produces the institution thumbnail use case by wrapping an InstitutionLogoRepository fetched
 * from the Koin scope.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionLogoRepository
import br.com.daldadex.iti.feature.domain.usecase.getinstitutionthumb.GetInstitutionThumbUseCase
import br.com.daldadex.iti.feature.domain.usecase.getinstitutionthumb.GetInstitutionThumbUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Factory for creating GetInstitutionThumbUseCase instances.
 */
internal object GetInstitutionThumbUseCaseFactory {
    /**
     * Takes the scope in which the definition is being resolved, so the repository is looked up
     * there and in whatever that scope links to.
     */
    fun createGetInstitutionThumbUseCase(
        scope: Scope,
        params: DefinitionParameters,
    ): GetInstitutionThumbUseCase {
        val repository =
            scope.get<InstitutionLogoRepository>()
        return GetInstitutionThumbUseCaseImpl(repository)
    }
}
