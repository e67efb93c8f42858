/*
 * Shows the result of a charges request and the state of two feature toggles. fetchCharges
 * collects the GetCharges flow in viewModelScope and mirrors its loading, success and error stages
 * into a StateFlow. getInstallmentsToggle reads the toggles from the global CreditCardFeature
 * provider on each call.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.AgreementDisabled
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.AgreementEnabled
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.InstallmentDisabled
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.InstallmentEnabled
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.domain.usecase.GetCharges
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.model.InstallmentsToggleViewData
import br.com.daldadex.iti.creditcard.injection.init.CreditCardFeature
import com.daldadex.iti.core.extensions.isNetworkError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class FinancingExplainViewModel(private val getCharges: GetCharges) : ViewModel() {
    /**
     * Starts as OnLoading, so observers attached before fetchCharges runs see loading; only the
     * latest state is kept.
     */
    private val mutableState = MutableStateFlow<FinancingExplainViewState>(FinancingExplainViewState.OnLoading)
    val state: StateFlow<FinancingExplainViewState> = mutableState

    /**
     * Each call launches another collection; onStart resets the state to OnLoading first, so a
     * retry after an error shows loading again.
     */
    fun fetchCharges() = viewModelScope.launch {
        getCharges.execute()
            .onStart {
                mutableState.value = FinancingExplainViewState.OnLoading
            }
            .catch { error ->
                if (error.isNetworkError()) {
                    mutableState.value = FinancingExplainViewState.OnNetworkError
                } else {
                    mutableState.value = FinancingExplainViewState.OnError
                }
            }.collect { response ->
                mutableState.value = FinancingExplainViewState.OnSuccess(response)
            }
    }

    /**
     * Example: installment enabled with no agreement toggle gives (false, true), because the
     * missing toggle falls back to AgreementDisabled.
     */
    fun getInstallmentsToggle(): InstallmentsToggleViewData {
        val isAgreementAndInstallmentEnabled = isInstallmentAndAgreementEnabled(
            getAgreementToggleState() to getInstallmentToggleState()
        )

        val isInstallmentEnabled = isInstallmentEnabled(getInstallmentToggleState())
        return InstallmentsToggleViewData(isAgreementAndInstallmentEnabled, isInstallmentEnabled, )
    }

    /**
     * Looks only at the first element, so the pair must hold the agreement state first.
     */
    private fun isAgreementEnabled(toggleEnabled: Pair<ToggleState, ToggleState>) =
        toggleEnabled.first is AgreementEnabled

    private fun isInstallmentAndAgreementEnabled(toggleEnabled: Pair<ToggleState, ToggleState>) =
        isInstallmentEnabled(toggleEnabled.second) && isAgreementEnabled(toggleEnabled)

    private fun isInstallmentEnabled(toggleEnabled: ToggleState) = toggleEnabled is InstallmentEnabled

    /**
     * An absent toggle or a null state falls back to disabled, so this never returns null.
     */
    private fun getInstallmentToggleState(): ToggleState =
        CreditCardFeature.instance.toggleProvider.getToggle("STATEMENT_INSTALLMENT")?.state
            ?: InstallmentDisabled

    private fun getAgreementToggleState(): ToggleState =
        CreditCardFeature.instance.toggleProvider.getToggle("STATEMENT_AGREEMENT")?.state
            ?: AgreementDisabled
}
