/*
 * Assembles the payment repository for Koin from two scope lookups, PaymentRemoteSource and
 * PixCodeRemoteSource, passed to PaymentRepositoryImpl.
 */
package br.com.daldadex.iti.creditcard.injection.modules

import br.com.daldadex.iti.creditcard.features.paymentflow.payment.data.PaymentRemoteSource
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.data.PaymentRepositoryImpl
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.data.PixCodeRemoteSource
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.domain.PaymentRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentRepositoryDefinition : (Scope, DefinitionParameters) -> PaymentRepository {
    override fun invoke(scope: Scope, it: DefinitionParameters): PaymentRepository {
        // Arguments are positional, so their order must follow PaymentRepositoryImpl's
        // constructor; both are resolved before construction, and either missing definition stops
        // the repository from being created.
        return PaymentRepositoryImpl(
                scope.get<PaymentRemoteSource>(),
                scope.get<PixCodeRemoteSource>()
        )
    }
}
