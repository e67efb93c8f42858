/*
 * Creates an InstitutionSearchRepository from three objects resolved in the given Koin scope: the
 * service helper, the financial-institution API and the local institution service. invoke gives
 * the object the (Scope, DefinitionParameters) function shape that Koin definitions use, and
 * delegates to a private Scope extension.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.data.remote.api.FinancialInstitutionServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelper
import br.com.daldadex.iti.feature.data.remote.repository.institution.search.InstitutionSearchRepositoryImpl
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionLocalService
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionSearchRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Create instance for [InstitutionSearchRepository]
 *
 */
internal object InstitutionSearchRepositoryFactory :
    Function2<Scope, DefinitionParameters, InstitutionSearchRepository> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): InstitutionSearchRepository =
        scope.createInstitutionSearchRepository(scope = scope, parameters = parameters)

    private fun Scope.createInstitutionSearchRepository(
        scope: Scope,
        parameters: DefinitionParameters,
    ): InstitutionSearchRepository {
        // Within apply, the return exits the whole function, so the repository built below is the
        // result and apply's own value is discarded.
        scope.apply {
            val serviceApiHelper: ServiceApiHelper = get()
            // Resolution happens in this order, so a missing FinancialInstitutionServiceApi
            // definition fails before InstitutionLocalService is looked up.
            val financialInstitutionServiceApi: FinancialInstitutionServiceApi = get()
            val institutionLocalService: InstitutionLocalService = get()
            // The fourth constructor argument keeps its default value
            return InstitutionSearchRepositoryImpl(
                serviceApiHelper = serviceApiHelper,
                financialInstitutionServiceApi = financialInstitutionServiceApi,
                institutionLocalService = institutionLocalService,
            )
        }
    }
}
