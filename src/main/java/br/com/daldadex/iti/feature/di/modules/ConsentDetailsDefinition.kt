/*
 * A Koin definition written as an object of the (Scope, DefinitionParameters) function type, so a
 * module can pass it where a definition lambda goes. Each invocation builds a new
 * ConsentDetailsRepositoryImpl from the helper and service in the calling scope and ignores the
 * parameters.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.data.remote.api.ConsentDetailsServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelper
import br.com.daldadex.iti.feature.data.remote.repository.consent.detail.ConsentDetailsRepositoryImpl
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentDetailsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** Builds the consent details repository from the scope's helper and service. */
internal object ConsentDetailsDefinition : (Scope, DefinitionParameters) -> ConsentDetailsRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ConsentDetailsRepository =
        ConsentDetailsRepositoryImpl(scope.get<ServiceApiHelper>(), scope.get<ConsentDetailsServiceApi>())
}
