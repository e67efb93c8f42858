/*
 * Closed hierarchy of payment-method errors: a top-level Unidentifiable plus two nested sealed
 * groups, InsufficientBalance and Installment, each with its own Unidentifiable. Those three
 * Unidentifiable objects are distinct, and exhaustive when expressions must be updated whenever a
 * case is added.
 */
package br.com.daldadex.iti.payment.checkIn.domain.model.error

sealed class PaymentMethodsError : IdentifiableError() {
    object Unidentifiable : PaymentMethodsError()

    sealed class InsufficientBalance : PaymentMethodsError() {
        object AddMoneyOrItauCard : InsufficientBalance()
        object AddMoney : InsufficientBalance()
        object Unidentifiable : InsufficientBalance()
    }

    sealed class Installment : PaymentMethodsError() {

        object StatusAccount : Installment()
        object Amount : Installment()
        object Limits : Installment()
        object TransactionTypeNotFound : Installment()
        object Cards : Installment()
        object RuleIdToRuleKeyNotFound : Installment()
        object LimitToRuleIdNotFound : Installment()
        object Unidentifiable : Installment()
    }
}
