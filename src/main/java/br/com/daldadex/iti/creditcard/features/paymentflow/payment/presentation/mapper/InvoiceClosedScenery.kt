/*
 * Maps a closed invoice's PaymentInfoResponse and the amount the user typed to one
 * PaymentViewData. It checks the amount against the response's due, minimum and currentBalance
 * tests and reads the hasOutstandingBalance and needsCompulsory flags. The when is tried top to
 * bottom, so the first true condition picks the PaymentScenarioTypes value, and every text is
 * looked up on the response with that value. Combinations that no branch covers end in an
 * IllegalArgumentException.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.mapper

import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model.PaymentViewData
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentInfoResponse
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentScenarioTypes

/**
 * This class receive values from mainly PaymentInfoResponse and map to
 * PaymentViewData.
 *
 * There are N states available for a closed invoice and when is validated the information equals
 * between response and local data (amount inserted in input field) defined by the user, we call this
 * condition as SCENARY and defined with Enum PaymentScenarioTypes.
 */
class InvoiceClosedScenery : SceneryService {

    /**
     * Builds a new PaymentViewData on each call and throws instead of returning when no branch
     * fits, so callers must either keep to the covered combinations or catch
     * IllegalArgumentException.
     */
    fun mapClosedInvoice(response: PaymentInfoResponse, amount: Double): PaymentViewData   {
        return when {

            // Branch order matters here. This equal-to-due test ignores needsCompulsory and runs
            // before the compulsory branches below. So a compulsory response with no outstanding
            // balance, whose amount equals the due value, ends here with
            // CLOSED_WITHOUT_PAYMENT_TOTAL.
            response.isAmountEqualToDue(amount) && !response.hasOutstandingBalance() -> {
                PaymentViewData(
                    subtitle = response.findScenarioText(PaymentScenarioTypes.CLOSED_WITHOUT_PAYMENT_TOTAL),
                )
            }

            // Same equal-to-due test as above, split only by hasOutstandingBalance, and it sets
            // nothing but the subtitle.
            response.isAmountEqualToDue(amount) && response.hasOutstandingBalance() -> {
                PaymentViewData(
                    subtitle = response.findScenarioText(PaymentScenarioTypes.CLOSED_WITH_PAYMENT_TOTAL),
                )
            }

            // An above-due amount is treated as an error: isErrorScenery is set,
            // isPaymentInputContinueEnabledButton is false, and only the subtitle is looked up.
            response.isAmountAboveDue(amount) && !response.hasOutstandingBalance() -> {
                PaymentViewData(
                    subtitle = response.findScenarioText(PaymentScenarioTypes.CLOSED_WITHOUT_PAYMENT_MORE_THAN_TOTAL),
                    isErrorScenery = true,
                    isPaymentInputContinueEnabledButton = false
                )
            }

            response.isAmountBelowMinimum(amount) && !response.hasOutstandingBalance() && !response.needsCompulsory -> {
                // The scenario is kept in a local so that subtitle, complementText and helpText
                // all come from the same PaymentScenarioTypes value; the following branches repeat
                // this pattern.
                val scenarioType = PaymentScenarioTypes.CLOSED_WITHOUT_PAYMENT_LESS_THAN_MINIMUM
                PaymentViewData(
                    subtitle = response.findScenarioText(scenarioType),
                    complementText = response.findOtherScenarioText(scenarioType),
                    helpText = response.getHelperTextResId(scenarioType),
                    isShowTaxesAndFeesButton = true
                )
            }

            // Needs both isAmountAtLeastMinimum and isAmountAtLeastDue to pass, with no compulsory
            // flag and no outstanding balance. Above-due amounts with no outstanding balance were
            // already taken by the error branch listed earlier.
            response.isAmountAtLeastMinimum(amount) && !response.needsCompulsory && response.isAmountAtLeastDue(amount) && !response.hasOutstandingBalance() -> {
                val scenarioType = PaymentScenarioTypes.CLOSED_WITHOUT_PAYMENT_PARTIAL
                PaymentViewData(
                    subtitle = response.findScenarioText(scenarioType),
                    complementText = response.findOtherScenarioText(scenarioType),
                    helpText = response.getHelperTextResId(scenarioType),
                    isShowTaxesAndFeesButton = true,
                )
            }

            // Outstanding-balance counterpart of the branch above, with the same three lookups and
            // the taxes-and-fees button.
            response.isAmountAtLeastMinimum(amount) && !response.needsCompulsory && response.isAmountAtLeastDue(amount) && response.hasOutstandingBalance() -> {
                val scenarioType = PaymentScenarioTypes.CLOSED_WITH_PAYMENT_PARTIAL
                PaymentViewData(
                    subtitle = response.findScenarioText(scenarioType),
                    complementText = response.findOtherScenarioText(scenarioType),
                    helpText = response.getHelperTextResId(scenarioType),
                    isShowTaxesAndFeesButton = true
                )
            }

            // Error branch for above-due amounts when a balance is outstanding; it carries the
            // same flags as the branch without one.
            response.isAmountAboveDue(amount) && response.hasOutstandingBalance() -> {
                PaymentViewData(
                    subtitle = response.findScenarioText(PaymentScenarioTypes.CLOSED_WITH_PAYMENT_MORE_THAN_TOTAL),
                    isErrorScenery = true,
                    isPaymentInputContinueEnabledButton = false
                )
            }

            // Together with the earlier below-minimum branch, this one and the next two cover all
            // four combinations of needsCompulsory and hasOutstandingBalance, each with its own
            // scenario.
            response.isAmountBelowMinimum(amount) && response.needsCompulsory && response.hasOutstandingBalance() -> {
                val scenarioType = PaymentScenarioTypes.CLOSED_WITH_PAYMENT_COMPULSORY_LESS_THAN_MINIMUM
                PaymentViewData(
                    subtitle = response.findScenarioText(scenarioType),
                    complementText = response.findOtherScenarioText(scenarioType),
                    helpText = response.getHelperTextResId(scenarioType),
                    isShowTaxesAndFeesButton = true
                )
            }

            response.isAmountBelowMinimum(amount) && !response.needsCompulsory && response.hasOutstandingBalance() -> {
                val scenarioType = PaymentScenarioTypes.CLOSED_WITH_PAYMENT_LESS_THAN_MINIMUM
                PaymentViewData(
                    subtitle = response.findScenarioText(scenarioType),
                    complementText = response.findOtherScenarioText(scenarioType),
                    helpText = response.getHelperTextResId(scenarioType),
                    isShowTaxesAndFeesButton = true
                )
            }

            response.isAmountBelowMinimum(amount) && response.needsCompulsory && !response.hasOutstandingBalance() -> {
                val scenarioType = PaymentScenarioTypes.CLOSED_WITHOUT_PAYMENT_COMPULSORY_LESS_THAN_MINIMUM
                PaymentViewData(
                    subtitle = response.findScenarioText(scenarioType),
                    complementText = response.findOtherScenarioText(scenarioType),
                    helpText = response.getHelperTextResId(scenarioType),
                    isShowTaxesAndFeesButton = true
                )
            }

            // This compares amount directly with currentBalance using <=, so an amount equal
            // to it still matches. If compulsory is needed and the amount is over
            // currentBalance, neither compulsory branch matches. Unless an earlier branch
            // caught it, the call reaches the throw.
            amount <= response.currentBalance && response.isAmountAtLeastMinimum(amount) && response.needsCompulsory && !response.hasOutstandingBalance() -> {
                // Only this branch and the next set isEligibleToCompulsory, and neither of them
                // sets the taxes-and-fees button.
                val scenarioType = PaymentScenarioTypes.CLOSED_WITHOUT_PAYMENT_COMPULSORY
                PaymentViewData(
                    subtitle = response.findScenarioText(scenarioType),
                    complementText = response.findOtherScenarioText(scenarioType),
                    helpText = response.getHelperTextResId(scenarioType),
                    isEligibleToCompulsory = true
                )
            }

            // Uses the same inclusive comparison as the branch above. For example, amount 100
            // against currentBalance 100 passes the currentBalance test when a balance is
            // outstanding and compulsory is needed.
            amount <= response.currentBalance && response.isAmountAtLeastMinimum(amount) && response.hasOutstandingBalance() && response.needsCompulsory -> {
                val scenarioType = PaymentScenarioTypes.CLOSED_WITH_PAYMENT_COMPULSORY
                PaymentViewData(
                    subtitle = response.findScenarioText(scenarioType),
                    complementText = response.findOtherScenarioText(scenarioType),
                    helpText = response.getHelperTextResId(scenarioType),
                    isEligibleToCompulsory = true
                )
            }
            else -> {
                // No PaymentViewData is produced for unmatched input. The exception carries only a
                // fixed message, not the amount or the flags that led here.
                throw IllegalArgumentException("Invalid overdue scenario")
            }

        }
    }

}
