/*
 * Contract for saving and reading the user's balance-visibility choice.
 */
package br.com.daldadex.iti.financiallife.data.repository

interface AggregateBalanceVisibilityLocalRepository {
    fun setBalanceVisibility(isVisible: Boolean): Any
    fun isBalanceVisible(): Boolean
}
