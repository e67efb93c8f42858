/*
 * Groups the change and withdraw parts of a charge amount, both defaulting to empty.
 */
package br.com.daldadex.iti.paymentclipboard.domain.entity

data class Withdrawal(
    val change: Change = Change(),
    val withdraw: Withdraw = Withdraw(),
)
