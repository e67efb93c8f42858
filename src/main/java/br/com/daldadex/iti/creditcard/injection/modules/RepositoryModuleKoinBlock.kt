/*
 * Registers each credit-card repository interface as a Koin singleton inside the module that
 * RepositoryModule builds. Each single delegates to a matching Definition object, passing the
 * lambda's Scope receiver (this) and DefinitionParameters (it), so construction logic lives
 * outside the module body. Singles are created on first request and then cached, so listing order
 * does not fix creation order.
 */
package br.com.daldadex.iti.creditcard.injection.modules

import br.com.daldadex.iti.creditcard.common.toggle.domain.ToggleRepository
import br.com.daldadex.iti.creditcard.features.analysiscredit.domain.repository.AnalysisCreditRepository
import br.com.daldadex.iti.creditcard.features.contractconditions.domain.ContractConditionsRepository
import br.com.daldadex.iti.creditcard.features.denied.domain.DeniedCreditRepository
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.domain.ChangeDueDayRepository
import br.com.daldadex.iti.creditcard.features.invoicetimeline.domain.InvoiceTimelineRepository
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.domain.PaymentInputRepository
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.domain.PaymentRepository
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.domain.PaymentTaxesAndFeesRepository
import br.com.daldadex.iti.creditcard.features.physicalcard.domain.PhysicalCardRepository
import br.com.daldadex.iti.creditcard.features.physicalcard.domain.PhysicalCardSolicitationSuccessRepository
import br.com.daldadex.iti.creditcard.features.reissue.domain.ReissuePasswordRepository
import br.com.daldadex.iti.creditcard.features.taxesandfees.domain.TaxesAndFeesRepository
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.domain.TermsConditionsCreditRepository
import br.com.daldadex.iti.creditcard.features.textsinformation.domain.TextsInformationRepository

import org.koin.core.module.Module

internal object RepositoryModuleKoinBlock : (Module) -> Unit {
    /**
     * Fifteen bindings are added, and each type argument is the key under which Koin serves the
     * instance, so consumers must request the interface, not the Impl class.
     */
    override fun invoke(module: Module) {
        // This repository needs both a remote and a local source, so both must be bound in loaded
        // modules.
        module.single<TaxesAndFeesRepository> { TaxesAndFeesRepositoryDefinition.invoke(this, it) }
        module.single<PhysicalCardRepository> { PhysicalCardRepositoryDefinition.invoke(this, it) }
        module.single<PhysicalCardSolicitationSuccessRepository> { PhysicalCardSolicitationSuccessRepositoryDefinition.invoke(this, it)}
        module.single<TextsInformationRepository> { TextsInformationRepositoryDefinition.invoke(this, it)}
        module.single<InvoiceTimelineRepository> { InvoiceTimelineRepositoryDefinition.invoke(this, it)}
        // ToggleRepository comes from the common toggle package rather than a feature package, but
        // is registered here alongside the feature repositories.
        module.single<ToggleRepository> { ToggleRepositoryDefinition.invoke(this, it) }
        module.single<ReissuePasswordRepository> { ReissuePasswordRepositoryDefinition.invoke(this, it)}
        module.single<AnalysisCreditRepository> { AnalysisCreditRepositoryDefinition.invoke(this, it) }
        module.single<ChangeDueDayRepository> { ChangeDueDayRepositoryDefinition.invoke(this, it) }
        module.single<PaymentInputRepository> { PaymentInputRepositoryDefinition.invoke(this, it) }
        module.single<PaymentTaxesAndFeesRepository> { PaymentTaxesAndFeesRepositoryDefinition.invoke(this, it) }
        // PaymentRepository is the only binding here whose definition pulls two remote sources.
        module.single<PaymentRepository> { PaymentRepositoryDefinition.invoke(this, it)  }
        module.single<TermsConditionsCreditRepository> { TermsConditionsCreditRepositoryDefinition.invoke(this, it)  }
        module.single<ContractConditionsRepository> { ContractConditionsRepositoryDefinition.invoke(this, it)  }
        module.single<DeniedCreditRepository> { DeniedCreditRepositoryDefinition.invoke(this, it)  }
    }
}
