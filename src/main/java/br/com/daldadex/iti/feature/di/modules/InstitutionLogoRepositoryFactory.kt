/*
 * Creates an InstitutionLogoRepository from an InstitutionLocalService and a
 * DecodeBase64IntoBitmap instance, both resolved from the Koin scope passed to invoke.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.core.decoder.DecodeBase64IntoBitmap
import br.com.daldadex.iti.feature.data.local.repository.logo.InstitutionLogoRepositoryImpl
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionLocalService
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionLogoRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Create instance for [InstitutionLogoRepository]
 *
 */
internal object InstitutionLogoRepositoryFactory : Function2<Scope, DefinitionParameters, InstitutionLogoRepository> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): InstitutionLogoRepository =
        scope.createInstitutionLogoRepository(scope = scope, parameters = parameters)

    /**
     * Takes the scope both as receiver and as argument. invoke passes the same object for both, so
     * the lookups inside apply use that one scope.
     */
    private fun Scope.createInstitutionLogoRepository(
        scope: Scope,
        parameters: DefinitionParameters,
    ): InstitutionLogoRepository {
        scope.apply {
            val institutionLocalService: InstitutionLocalService = get()
            // No ServiceApiHelper or remote API is resolved here, so the implementation receives
            // only these two objects.
            val decodeBase64IntoBitmap: DecodeBase64IntoBitmap = get()
            return InstitutionLogoRepositoryImpl(
                localService = institutionLocalService,
                decodeBase64IntoBitmap = decodeBase64IntoBitmap,
            )
        }
    }
}
