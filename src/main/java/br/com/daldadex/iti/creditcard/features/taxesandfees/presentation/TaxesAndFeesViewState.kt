/*
 * The taxes and fees screen states; only OnSuccess carries data, with the list already mapped to
 * view objects.
 */
package br.com.daldadex.iti.creditcard.features.taxesandfees.presentation

import br.com.daldadex.iti.creditcard.features.taxesandfees.presentation.model.TaxesAndFeesVO

sealed class TaxesAndFeesViewState {
    object OnLoading : TaxesAndFeesViewState()
    object OnError : TaxesAndFeesViewState()
    data class OnSuccess(val taxes: List<TaxesAndFeesVO>) : TaxesAndFeesViewState()
}
