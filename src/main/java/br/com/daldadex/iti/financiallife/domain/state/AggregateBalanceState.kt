/*
 * Sealed hierarchy with one payload-free case, a network error object.
 */
package br.com.daldadex.iti.financiallife.domain.state

sealed class AggregateBalanceState{
    object AggregateBalanceNetWorkError : AggregateBalanceState()
}
