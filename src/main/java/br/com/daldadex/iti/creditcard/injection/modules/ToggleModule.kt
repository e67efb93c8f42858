/*
 * Registers the app's ToggleProvider as it is and one ToggleMapperFactory built from a map of
 * toggle ids to mapper instances. The map and its mappers are built once, on the first request for
 * the factory. The same mapper objects then serve every later lookup.
 */
package br.com.daldadex.iti.creditcard.injection.modules

import br.com.daldadex.iti.creditcard.common.toggle.ToggleProvider
import br.com.daldadex.iti.creditcard.common.toggle.data.ToggleMapperFactory
import br.com.daldadex.iti.creditcard.features.automaticdebit.presentation.mapper.AutomaticDebitToggleMapper
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.AgreementToggleMapper
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.InstallmentToggleMapper
import br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.mapper.MinimumDebitToggleMapper
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.mapper.InvoicePaymentToggleMapper
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app's toggle store and the mapper of each toggle id the feature asks for (an id without a
 * mapper fails in ToggleMapperFactory).
 */
class ToggleModule(private val toggleProvider: ToggleProvider) {

    private val module: Module = module {
        single { toggleProvider }
        // Keys must match the ids the feature asks for exactly, case included. If a key were
        // repeated, mapOf would keep only the last mapper.
        single {
            ToggleMapperFactory(
                mapOf(
                    "INVOICE_PAYMENT" to InvoicePaymentToggleMapper(),
                    "AUTOMATIC_DEBIT" to AutomaticDebitToggleMapper(),
                    "MINIMUM_DEBIT" to MinimumDebitToggleMapper(),
                    "STATEMENT_INSTALLMENT" to InstallmentToggleMapper(),
                    "STATEMENT_AGREEMENT" to AgreementToggleMapper()
                )
            )
        }
    }

    fun getModules(): List<Module> = listOf(module)
}
