/*
 * Creates the payment-input repository for Koin by resolving InvoicePaymentDataRemoteSource from
 * the scope and wrapping it in PaymentInputRepositoryImpl.
 */
package br.com.daldadex.iti.creditcard.injection.modules

import br.com.daldadex.iti.creditcard.features.paymentflow.payment.data.InvoicePaymentDataRemoteSource
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.data.PaymentInputRepositoryImpl
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.domain.PaymentInputRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentInputRepositoryDefinition : (Scope, DefinitionParameters) -> PaymentInputRepository {
    override fun invoke(scope: Scope, it: DefinitionParameters): PaymentInputRepository {
        // The dependency is named after invoice payment data, not after the repository, so look
        // for that type when tracing where it is bound.
        return PaymentInputRepositoryImpl(
                scope.get<InvoicePaymentDataRemoteSource>()
        )
    }
}
