package br.com.daldadex.iti.reinsertion.ui.screening

import br.com.daldadex.iti.reinsertion.data.provider.RenegotiationProvider
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel

/**
 * The screening between paying the loan's installments and renegotiating the debts.
 */
class RenegotiationScreeningViewModel(private val provider: RenegotiationProvider) : BaseViewModel() {

    /** The loan's address for the selected fund's contract, to pay its installments. */
    fun loanRedirectUrl(): String = provider.fund?.code.orEmpty()
}
