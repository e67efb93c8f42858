/*
 * Wraps a single balance amount, held as a Double.
 */
package br.com.daldadex.iti.prepaid.domain.model.business.account

data class BalanceBO (
    val balance: Double
)
