/*
 * Maps an overdue invoice's PaymentInfoResponse and the amount the user typed to one
 * PaymentViewData. It picks a PaymentScenarioTypes value from the response's due, minimum and
 * currentBalance checks and its hasOutstandingBalance and needsCompulsory flags. The when is read
 * top to bottom and, unlike the closed-invoice mapper, groups all branches without an outstanding
 * balance before those with one, except the last. So their order decides the scenario where
 * conditions overlap. The compulsory branches compare the amount with currentBalance directly, and
 * anything left unmatched throws an IllegalArgumentException.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.mapper

import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model.PaymentViewData
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentInfoResponse
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentScenarioTypes

/**
 * This class receive values from mainly PaymentInfoResponse and map to
 * PaymentViewData.
 *
 * There are N states available for an overdue invoice and when is validated the information equals
 * between response and local data (amount inserted in input field) defined by the user, we call this
 * condition as SCENARY and defined with Enum PaymentScenarioTypes.
 */
class InvoiceOverdueScenery : SceneryService {

    /**
     * Returns a new PaymentViewData on each call. One scenario value feeds subtitle,
     * complementText and, in most branches, helpText.
     */
    fun mapOverdueInvoice(response: PaymentInfoResponse, amount: Double): PaymentViewData {
        return when {

            // Paying exactly the due value here also shows the complement text and the
            // taxes-and-fees button. Because this branch ignores needsCompulsory and comes before
            // the compulsory one, a compulsory case paying the due amount with no outstanding
            // balance ends here.
            response.isAmountEqualToDue(amount) && !response.hasOutstandingBalance() -> {
                PaymentViewData(
                    subtitle = response.findScenarioText(PaymentScenarioTypes.OVERDUE_WITHOUT_PAYMENT_TOTAL),
                    complementText = response.findOtherScenarioText(PaymentScenarioTypes.OVERDUE_WITHOUT_PAYMENT_TOTAL
                    ),
                    isShowTaxesAndFeesButton = true
                )
            }

            // Above-due with no outstanding balance is an error: isErrorScenery is set,
            // isPaymentInputContinueEnabledButton is false, and only the subtitle is looked up.
            response.isAmountAboveDue(amount) && !response.hasOutstandingBalance() -> {
                PaymentViewData(
                    subtitle = response.findScenarioText(PaymentScenarioTypes.OVERDUE_WITHOUT_PAYMENT_MORE_THAN_TOTAL
                    ),
                    isErrorScenery = true,
                    isPaymentInputContinueEnabledButton = false
                )
            }

            // Below minimum with neither compulsory nor an outstanding balance. The compulsory
            // variant of this case is the last branch, after every outstanding-balance one.
            response.isAmountBelowMinimum(amount) && !response.needsCompulsory && !response.hasOutstandingBalance() -> {
                val scenarioType = PaymentScenarioTypes.OVERDUE_WITHOUT_PAYMENT_LESS_THAN_MINIMUM
                PaymentViewData(
                    subtitle = response.findScenarioText(scenarioType),
                    complementText = response.findOtherScenarioText(scenarioType),
                    helpText = response.getHelperTextResId(scenarioType),
                    isShowTaxesAndFeesButton = true
                )
            }

            // Requires both the minimum and the due checks to pass. Above-due amounts without an
            // outstanding balance were already taken by the error branch two steps up.
            response.isAmountAtLeastMinimum(amount) && !response.needsCompulsory && response.isAmountAtLeastDue(amount
            ) && !response.hasOutstandingBalance() -> {
                val scenarioType = PaymentScenarioTypes.OVERDUE_WITHOUT_PAYMENT_PARTIAL
                PaymentViewData(
                    subtitle = response.findScenarioText(scenarioType),
                    complementText = response.findOtherScenarioText(scenarioType),
                    helpText = response.getHelperTextResId(scenarioType),
                    isShowTaxesAndFeesButton = true
                )
            }

            // This test is inclusive, so amount 100 with currentBalance 100 passes here. The two
            // compulsory branches with an outstanding balance further down use a strict less-than
            // and reject that same pair.
            amount <= response.currentBalance && response.isAmountAtLeastMinimum(amount
            ) && response.needsCompulsory && !response.hasOutstandingBalance() -> {
                val scenarioType = PaymentScenarioTypes.OVERDUE_WITHOUT_PAYMENT_COMPULSORY
                PaymentViewData(
                    subtitle = response.findScenarioText(scenarioType),
                    complementText = response.findOtherScenarioText(scenarioType),
                    helpText = response.getHelperTextResId(scenarioType),
                    isEligibleToCompulsory = true
                )
            }

            // Every earlier branch required no outstanding balance, so none of them can shadow
            // this one or the outstanding-balance branches after it.
            response.isAmountEqualToDue(amount) && response.hasOutstandingBalance() -> {
                PaymentViewData(
                    subtitle = response.findScenarioText(PaymentScenarioTypes.OVERDUE_WITH_PAYMENT_TOTAL),
                    complementText = response.findOtherScenarioText(PaymentScenarioTypes.OVERDUE_WITH_PAYMENT_TOTAL
                    ),
                    isShowTaxesAndFeesButton = true
                )
            }

            // Mirrors the partial branch without an outstanding balance. Exact-due amounts never
            // get here, because the branch just above takes them first.
            response.isAmountAtLeastDue(amount) && response.isAmountAtLeastMinimum(amount
            ) && !response.needsCompulsory && response.hasOutstandingBalance() -> {
                val scenarioType = PaymentScenarioTypes.OVERDUE_WITH_PAYMENT_PARTIAL
                PaymentViewData(
                    subtitle = response.findScenarioText(scenarioType),
                    complementText = response.findOtherScenarioText(scenarioType),
                    helpText = response.getHelperTextResId(scenarioType),
                    isShowTaxesAndFeesButton = true
                )
            }

            // Error branch for above-due amounts with an outstanding balance. It only receives
            // amounts that the outstanding-balance branches above did not match.
            response.isAmountAboveDue(amount) && response.hasOutstandingBalance() -> {
                PaymentViewData(
                    subtitle = response.findScenarioText(PaymentScenarioTypes.OVERDUE_WITH_PAYMENT_MORE_THAN_TOTAL
                    ),
                    isErrorScenery = true,
                    isPaymentInputContinueEnabledButton = false
                )
            }

            // Below minimum with an outstanding balance and no compulsory flag; it shows the
            // taxes-and-fees button alongside all three texts.
            response.isAmountBelowMinimum(amount) && response.hasOutstandingBalance() && !response.needsCompulsory -> {
                val scenarioType = PaymentScenarioTypes.OVERDUE_WITH_PAYMENT_LESS_THAN_MINIMUM
                PaymentViewData(
                    subtitle = response.findScenarioText(scenarioType),
                    complementText = response.findOtherScenarioText(scenarioType),
                    helpText = response.getHelperTextResId(scenarioType),
                    isShowTaxesAndFeesButton = true
                )
            }

            // Uses a strict comparison. With amount 100 and currentBalance 100 this fails, and the
            // next branch needs a below-minimum amount, so such input reaches the throw unless an
            // earlier branch matched.
            amount < response.currentBalance && response.isAmountAtLeastMinimum(amount
            ) && response.needsCompulsory && response.hasOutstandingBalance() -> {
                val scenarioType = PaymentScenarioTypes.OVERDUE_WITH_PAYMENT_COMPULSORY
                PaymentViewData(
                    subtitle = response.findScenarioText(scenarioType),
                    complementText = response.findOtherScenarioText(scenarioType),
                    helpText = response.getHelperTextResId(scenarioType),
                    isEligibleToCompulsory = true
                )
            }

            // Below-minimum compulsory case with an outstanding balance. It shows the
            // taxes-and-fees button rather than setting isEligibleToCompulsory, and it also needs
            // the amount under currentBalance.
            amount < response.currentBalance && response.isAmountBelowMinimum(amount
            ) && response.needsCompulsory && response.hasOutstandingBalance() -> {
                val scenarioType = PaymentScenarioTypes.OVERDUE_WITH_PAYMENT_COMPULSORY_LESS_THAN_MINIMUM
                PaymentViewData(
                    subtitle = response.findScenarioText(scenarioType),
                    complementText = response.findOtherScenarioText(scenarioType),
                    helpText = response.getHelperTextResId(scenarioType),
                    isShowTaxesAndFeesButton = true
                )
            }

             // The no-outstanding-balance twin of the branch above. Unlike the closed mapper's
             // below-minimum compulsory branches, both of these also require amount to be less
             // than currentBalance.
             amount < response.currentBalance && response.isAmountBelowMinimum(amount
             ) && response.needsCompulsory && !response.hasOutstandingBalance() -> {
                 val scenarioType = PaymentScenarioTypes.OVERDUE_WITHOUT_PAYMENT_COMPULSORY_LESS_THAN_MINIMUM
                 PaymentViewData(
                     subtitle = response.findScenarioText(scenarioType),
                     complementText = response.findOtherScenarioText(scenarioType),
                     helpText = response.getHelperTextResId(scenarioType),
                     isShowTaxesAndFeesButton = true
                 )
             }

            else -> {
                // Below-minimum compulsory amounts at or above currentBalance end here unless an
                // earlier branch matched, since the two branches above that cover them both need
                // amount to be less than currentBalance.
                throw IllegalArgumentException("Invalid overdue scenario")
            }
        }
    }

}
