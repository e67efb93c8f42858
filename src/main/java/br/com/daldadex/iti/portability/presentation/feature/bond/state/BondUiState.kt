/*
 * Screen states for the bond step: a list of selector items, no bond found, or idle.
 */
package br.com.daldadex.iti.portability.presentation.feature.bond.state

import com.daldadex.ids.components.selectorList.IdsSelectorList

internal sealed class BondUiState {

    data class Success(val bondList : List<IdsSelectorList.SelectorItemData>) : BondUiState()
    object BondNotFound : BondUiState()
    object Idle : BondUiState()
}
