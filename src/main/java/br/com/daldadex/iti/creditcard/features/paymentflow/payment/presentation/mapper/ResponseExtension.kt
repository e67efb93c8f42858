/*
 * Adds extension helpers to the payment info response. They look up scenario texts by scenario id,
 * pick an input helper string resource for closed or overdue scenarios, and compare an entered
 * amount with the current and minimum payable balances. Two private lists of scenario ids decide
 * which helper text applies.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.mapper

import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentInfoResponse
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentScenarioTypes
import com.daldadex.iti.core.extensions.isZero

/**
 * Scenario ids that get the closed helper text; this list is checked before the overdue one.
 */
private val closedScenarioTypes: List<PaymentScenarioTypes> = listOf(
    PaymentScenarioTypes.CLOSED_WITHOUT_PAYMENT_PARTIAL,
    PaymentScenarioTypes.CLOSED_WITHOUT_PAYMENT_LESS_THAN_MINIMUM,
    PaymentScenarioTypes.CLOSED_WITHOUT_PAYMENT_COMPULSORY,
    PaymentScenarioTypes.CLOSED_WITH_PAYMENT_PARTIAL,
    PaymentScenarioTypes.CLOSED_WITH_PAYMENT_LESS_THAN_MINIMUM,
    PaymentScenarioTypes.CLOSED_WITH_PAYMENT_COMPULSORY,
    PaymentScenarioTypes.CLOSED_WITHOUT_PAYMENT_COMPULSORY_LESS_THAN_MINIMUM,
    PaymentScenarioTypes.CLOSED_WITH_PAYMENT_COMPULSORY_LESS_THAN_MINIMUM
    )

private val overdueScenarioTypes: List<PaymentScenarioTypes> = listOf(
    PaymentScenarioTypes.OVERDUE_WITHOUT_PAYMENT_LESS_THAN_MINIMUM,
    PaymentScenarioTypes.OVERDUE_WITHOUT_PAYMENT_PARTIAL,
    PaymentScenarioTypes.OVERDUE_WITHOUT_PAYMENT_COMPULSORY,
    PaymentScenarioTypes.OVERDUE_WITH_PAYMENT_TOTAL,
    PaymentScenarioTypes.OVERDUE_WITH_PAYMENT_PARTIAL,
    PaymentScenarioTypes.OVERDUE_WITH_PAYMENT_LESS_THAN_MINIMUM,
    PaymentScenarioTypes.OVERDUE_WITH_PAYMENT_COMPULSORY,
    PaymentScenarioTypes.OVERDUE_WITHOUT_PAYMENT_COMPULSORY_LESS_THAN_MINIMUM,
    PaymentScenarioTypes.OVERDUE_WITH_PAYMENT_COMPULSORY_LESS_THAN_MINIMUM
)

/**
 * Returns the subtitle of the first scenario whose id matches; first throws NoSuchElementException
 * when none matches.
 */
fun PaymentInfoResponse.findScenarioText(types: PaymentScenarioTypes): String {
    return scenarios
        .first { responses -> responses.id == types }
        .subtitle
}

/**
 * Does the same lookup as findScenarioText but returns the complement text.
 */
fun PaymentInfoResponse.findOtherScenarioText(types: PaymentScenarioTypes): String {
    return scenarios
        .first { responses -> responses.id == types }
        .complementText
}

/**
 * Returns 0 when the minimum payable balance is zero or the scenario is in neither list. For
 * example, a CLOSED_WITH_PAYMENT_PARTIAL scenario with a nonzero minimum gives the closed helper
 * string.
 */
fun PaymentInfoResponse.getHelperTextResId(types: PaymentScenarioTypes): Int {
    val hasMinimumPayable = !minimumPayableBalance.isZero()
    var helperTextRes = 0

    if (hasMinimumPayable) {
        // Throws if no scenario has the given id, but only when a minimum is payable.
        val isCurrentScenario = scenarios.first { it.id == types }
        val responseClosed = closedScenarioTypes.contains(isCurrentScenario.id)

        when {
            isCurrentScenario.id == types && responseClosed ->
                helperTextRes = R.string.payment_input_helper_text_closed_with_payment_less_than_minimum
            isCurrentScenario.id == types && overdueScenarioTypes.contains(isCurrentScenario.id) ->
                helperTextRes = R.string.payment_input_helper_text_overdue_sceneries
        }
    }

    return helperTextRes
}

fun PaymentInfoResponse.hasOutstandingBalance(): Boolean {
    // A null amount paid before the due date counts as zero, so the result is false.
    return !(paidAmountBeforeDueDate ?: 0.0).isZero()
}

fun PaymentInfoResponse.isAmountEqualToDue(amount: Double): Boolean {
    return amount == currentBalance
}

fun PaymentInfoResponse.isAmountAboveDue(amount: Double): Boolean {
    return amount > currentBalance
}

fun PaymentInfoResponse.isAmountAtLeastDue(amount: Double): Boolean {
    return amount < currentBalance
}

fun PaymentInfoResponse.isAmountBelowMinimum(amount: Double): Boolean {
    return amount < minimumPayableBalance
}

fun PaymentInfoResponse.isAmountAtLeastMinimum(amount: Double): Boolean {
    return amount >= minimumPayableBalance
}
