/*
 * Turns the header, body and button models of the completed payment screen into the design
 * system's FinishTemplateData. Events from the grid buttons go to one callback and events from the
 * body go to the other.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.completion.models

import android.content.Context
import br.com.daldadex.iti.paymentcheckout.presentation.completion.events.PaymentCompletionViewEvent
import com.daldadex.ids.components.finish.FinishTemplateData
import com.daldadex.ids.components.finish.FinishTemplateGridButtons

/**
 * The completed payment screen: its header, the receipt body and the three grid buttons.
 */
data class CompletedPaymentLayoutModel(
    val header: CompletedPaymentHeaderModel,
    val body: CompletedPaymentBodyModel,
    val buttons: List<CompletedPaymentButtonModel>
) {
    /**
     * [mainCall] receives the grid buttons' events, [additionalCall] the body button's.
     */
    fun createTemplateData(
        context: Context,
        mainCall: (PaymentCompletionViewEvent) -> Unit,
        additionalCall: (PaymentCompletionViewEvent) -> Unit
    ) = FinishTemplateData(
        header.createHeader(context),
        body.toFinishTemplateContainer(context, additionalCall),
        buttons.takeIf { it.size >= GRID_SIZE }?.let {
            // Only the first three buttons are used. With fewer than three the grid is null, and
            // any extra buttons are ignored.
            FinishTemplateGridButtons(
                it[0].createGridButton(context, mainCall),
                it[1].createGridButton(context, mainCall),
                it[2].createGridButton(context, mainCall)
            )
        }
    )

    private companion object {
        // The grid has exactly three slots, so the button list needs at least this many entries.
        const val GRID_SIZE = 3
    }
}
