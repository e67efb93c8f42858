/*
 * Screen states for choosing financing options: a loading state and a success state carrying the
 * resolved FinancingChooseViewType.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.model

import br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.mapper.FinancingChooseViewType

sealed class FinancingChooseOptionsViewState {
    object OnLoading : FinancingChooseOptionsViewState()
    data class OnSuccess(private var financingChooseViewType: FinancingChooseViewType) :
        FinancingChooseOptionsViewState()
}
