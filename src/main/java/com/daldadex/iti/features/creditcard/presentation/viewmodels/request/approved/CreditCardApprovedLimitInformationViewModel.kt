/*
 * Passes an enable flag to the card setup use case and exposes no state to the view.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.request.approved

import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.features.creditcard.domain.usecases.SetSetupCreditCardUseCase
import javax.inject.Inject

class CreditCardApprovedLimitInformationViewModel @Inject constructor(
    private val setSetupCreditCardUseCase: SetSetupCreditCardUseCase
) : BaseViewModel() {

    fun setupCreditCard(enable: Boolean) {
        // Both callbacks are empty, so the outcome and any error are dropped silently.
        setSetupCreditCardUseCase.execute(enable).subscribe({}, {})
    }
}
