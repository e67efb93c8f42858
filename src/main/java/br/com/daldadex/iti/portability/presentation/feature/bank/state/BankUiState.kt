/*
 * States of the bank step's list: a filtered result, none found, or nothing yet.
 */
package br.com.daldadex.iti.portability.presentation.feature.bank.state

import com.daldadex.ids.components.selectorList.IdsSelectorList

internal sealed class BankUiState {
    data class Success(val bankList: List<IdsSelectorList.SelectorItemData>, val filter: String?) : BankUiState()
    object BankNotFound : BankUiState()
    object Idle : BankUiState()
}
