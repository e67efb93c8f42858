/*
 * Sealed hierarchy of four data classes, each wrapping an AccountHolderDTO, so a when expression
 * over ViewActionState can branch exhaustively on the variant.
 */
package br.com.daldadex.iti.home.presentation

import br.com.daldadex.iti.home.data.remote.dto.AccountHolderDTO

sealed class ViewActionState {
    data class Initialize(val accountHolder: AccountHolderDTO) : ViewActionState()
    data class Refresh(val accountHolder: AccountHolderDTO) : ViewActionState()
    data class BalanceReload(val accountHolder: AccountHolderDTO) : ViewActionState()
    data class ContentReload(val accountHolder: AccountHolderDTO) : ViewActionState()
}
