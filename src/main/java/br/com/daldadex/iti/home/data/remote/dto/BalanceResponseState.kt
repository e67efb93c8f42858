/*
 * A remote balance result: SUCCESS carries a BalanceDTO, and EMPTY carries nothing.
 */
package br.com.daldadex.iti.home.data.remote.dto

sealed class BalanceResponseState {
    data class SUCCESS(val balance: BalanceDTO) : BalanceResponseState()
    object EMPTY : BalanceResponseState()
}
