/*
 * Builds the payment taxes-and-fees repository for Koin, resolving PaymentTaxesAndFeesRemoteSource
 * from the scope for PaymentTaxesAndFeesRepositoryImpl.
 */
package br.com.daldadex.iti.creditcard.injection.modules

import br.com.daldadex.iti.creditcard.features.paymentflow.payment.data.PaymentTaxesAndFeesRemoteSource
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.data.PaymentTaxesAndFeesRepositoryImpl
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.domain.PaymentTaxesAndFeesRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentTaxesAndFeesRepositoryDefinition : (Scope, DefinitionParameters) -> PaymentTaxesAndFeesRepository {
    override fun invoke(scope: Scope, it: DefinitionParameters): PaymentTaxesAndFeesRepository {
        // This is a separate binding from the TaxesAndFeesRepository registered in the same block,
        // with its own remote source and its own singleton instance.
        return PaymentTaxesAndFeesRepositoryImpl(
                scope.get<PaymentTaxesAndFeesRemoteSource>()
        )
    }
}
