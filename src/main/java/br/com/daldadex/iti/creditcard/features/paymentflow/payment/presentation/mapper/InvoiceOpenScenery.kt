package br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.mapper

import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model.PaymentViewData
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentInfoResponse
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentScenarioTypes

/**
 * This class receive values from mainly PaymentInfoResponse and map to
 * PaymentViewData.
 *
 * There are N states available for an open invoice and when is validated the information equals
 * between response and local data (amount inserted in input field) defined by the user, we call this
 * condition as SCENARY and defined with Enum PaymentScenarioTypes.
 */
class InvoiceOpenScenery : SceneryService {

    /**
     * Only OPEN and OPEN_WITHOUT_PAYMENT_MORE_THAN_TOTAL get a title. Any other type yields 0,
     * which Android treats as no resource, so the value must be checked before it is resolved.
     */
    private fun getTitleTextRes(types: PaymentScenarioTypes) = when(types) {
        PaymentScenarioTypes.OPEN,
        PaymentScenarioTypes.OPEN_WITHOUT_PAYMENT_MORE_THAN_TOTAL -> {
            R.string.payment_input_title_text_open_sceneries
        }
        else -> { 0 }
    }

    /**
     * This never throws. Any amount that is not above the due value, including one below it, gets
     * the same OPEN view data as an exact match.
     */
    fun mapOpenInvoice(response: PaymentInfoResponse, amount: Double): PaymentViewData {

        val viewData = when {

            response.isAmountEqualToDue(amount) -> {
                PaymentViewData(
                    subtitle = response.findScenarioText(PaymentScenarioTypes.OPEN),
                    complementText = response.findOtherScenarioText(PaymentScenarioTypes.OPEN),
                    title = getTitleTextRes(PaymentScenarioTypes.OPEN)
                )
            }

            // An amount above the due value turns on excess and turns off pay-total, and shows no
            // disclaimer.
            response.isAmountAboveDue(amount) -> {
                PaymentViewData(
                    subtitle = response.findScenarioText(PaymentScenarioTypes.OPEN_WITHOUT_PAYMENT_MORE_THAN_TOTAL),
                    title = getTitleTextRes(PaymentScenarioTypes.OPEN_WITHOUT_PAYMENT_MORE_THAN_TOTAL),
                    isErrorScenery = true,
                    isPaymentInputContinueEnabledButton = false
                )
            }

            else -> {
                PaymentViewData(
                    subtitle = response.findScenarioText(PaymentScenarioTypes.OPEN),
                    complementText = response.findOtherScenarioText(PaymentScenarioTypes.OPEN),
                    title = getTitleTextRes(PaymentScenarioTypes.OPEN)
                )
            }
        }

        return viewData
    }

}
