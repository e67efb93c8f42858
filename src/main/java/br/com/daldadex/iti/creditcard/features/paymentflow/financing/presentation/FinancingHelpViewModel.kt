/*
 * Answers two yes/no questions, whether agreement is enabled and whether installment is enabled,
 * from the global toggle provider. It holds no state of its own, and each call queries the
 * provider again.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.AgreementDisabled
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.AgreementEnabled
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.InstallmentDisabled
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.InstallmentEnabled
import br.com.daldadex.iti.creditcard.injection.init.CreditCardFeature

class FinancingHelpViewModel : ViewModel() {

    fun isAgreementEnabled() = getAgreementToggleState() is AgreementEnabled

    fun isInstallmentEnabled() = getInstallmentToggleState() is InstallmentEnabled

    /**
     * A missing toggle or a null state counts as disabled, so isInstallmentEnabled returns false
     * rather than failing.
     */
    private fun getInstallmentToggleState(): ToggleState =
        CreditCardFeature.instance.toggleProvider.getToggle("STATEMENT_INSTALLMENT")?.state
            ?: InstallmentDisabled

    private fun getAgreementToggleState(): ToggleState =
        CreditCardFeature.instance.toggleProvider.getToggle("STATEMENT_AGREEMENT")?.state
            ?: AgreementDisabled
}
