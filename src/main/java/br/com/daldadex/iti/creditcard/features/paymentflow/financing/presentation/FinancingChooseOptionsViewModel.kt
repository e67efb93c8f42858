/*
 * Chooses which FinancingChooseViewType to show by reading the installment and agreement feature
 * toggles from the shared CreditCardFeature toggle provider. It then passes the result, together
 * with the caller's context string, to ScreenStatusMapper. It keeps no state, so each
 * resolveViewType call reads the toggles afresh.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.AgreementDisabled
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.AgreementEnabled
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.InstallmentDisabled
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.InstallmentEnabled
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.mapper.FinancingChooseViewType
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.mapper.ScreenStatusMapper
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.model.InstallmentsToggleViewData
import br.com.daldadex.iti.creditcard.injection.init.CreditCardFeature

class FinancingChooseOptionsViewModel : ViewModel() {

    /**
     * A missing toggle yields InstallmentDisabled, and any state other than InstallmentEnabled is
     * later treated as off.
     */
    private fun installmentToggleState(): ToggleState {
        return CreditCardFeature.instance.toggleProvider.getToggle("STATEMENT_INSTALLMENT")?.state
            ?: InstallmentDisabled
    }

    /**
     * A missing toggle falls back to AgreementDisabled.
     */
    private fun agreementToggleState(): ToggleState {
        return CreditCardFeature.instance.toggleProvider.getToggle("STATEMENT_AGREEMENT")?.state
            ?: AgreementDisabled
    }

    fun resolveViewType(context: String?): FinancingChooseViewType {

        // Agreement state goes first and installment state second, and isBothEnabled and
        // isAgreementEnabled read the pair in that order.
        val optionPairValues = agreementToggleState() to installmentToggleState()

        // isInstallmentAndAgreementEligible needs both toggles enabled, while isInstallmentEligible
        // ignores the agreement toggle.
        // For example, agreement disabled and installment enabled gives the first false and the
        // second true.
        val viewData = InstallmentsToggleViewData(
            isInstallmentAndAgreementEligible = isBothEnabled(optionPairValues),
            isInstallmentEligible = isInstallmentEnabled(installmentToggleState())
        )

        // context is forwarded unchanged and may be null.
        return ScreenStatusMapper.mapViewType(context, viewData)
    }

    /**
     * For example, both toggles enabled gives true, and installment disabled gives false whatever
     * the agreement state.
     */
    private fun isBothEnabled(optionPairValues: Pair<ToggleState, ToggleState>): Boolean {
        return isInstallmentEnabled(optionPairValues.second) && isAgreementEnabled(optionPairValues)
    }

    private fun isInstallmentEnabled(installmentToggle: ToggleState) =
        installmentToggle is InstallmentEnabled

    private fun isAgreementEnabled(optionPairValues: Pair<ToggleState, ToggleState>) =
        optionPairValues.first is AgreementEnabled
}
