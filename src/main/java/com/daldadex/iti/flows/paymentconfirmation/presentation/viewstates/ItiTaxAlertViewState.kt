/*
 * Either hides the tax alert or shows it with its message text.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation.viewstates

sealed class ItiTaxAlertViewState {
    object HideItiTaxAlert: ItiTaxAlertViewState()
    data class ShowItiTaxAlert(val message: String): ItiTaxAlertViewState()
}
