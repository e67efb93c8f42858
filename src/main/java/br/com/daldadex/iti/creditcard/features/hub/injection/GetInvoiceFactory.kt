/*
 * Creates the GetInvoice use case when Koin calls this object as a function of scope and
 * parameters. invoke only forwards to createGetInvoice.
 */
package br.com.daldadex.iti.creditcard.features.hub.injection

import br.com.daldadex.iti.creditcard.features.hub.domain.HubRepository
import br.com.daldadex.iti.creditcard.features.hub.domain.usecase.GetInvoice
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetInvoiceFactory : Function2<Scope, DefinitionParameters, GetInvoice> {
    fun createGetInvoice(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): GetInvoice {
        // The repository is resolved once, when the use case is created
        val repository = scope.get<HubRepository>()
        // The bound reference ties every GetInvoice call to this one repository instance for the
        // life of the use case.
        return GetInvoice(repository::getInvoice)
    }

    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): GetInvoice {
        return createGetInvoice(scope, definitionParameters)
    }
}
