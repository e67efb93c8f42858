/*
 * Turns an Invoice into the IdsHubInfosState.Loaded that the hub's infos component shows, and
 * sends each tap to the InvoiceActions owner. mapToLoaded builds three parts: the highlighted
 * total, the list from listItems, and a footer with pay as the primary action and view as the
 * secondary. The click lambdas capture the viewData from this mapping, so they act on the invoice
 * as it was when mapped.
 */
package br.com.daldadex.iti.creditcard.features.hub.ui.adapter

import android.content.Context
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceViewData
import br.com.daldadex.iti.creditcard.features.hub.domain.model.Invoice
import com.daldadex.ids.components.IdsHubInfosState
import com.daldadex.ids.components.footer.ButtonConfig
import com.daldadex.ids.components.footer.FooterState
import com.daldadex.ids.components.highlight.HighlightConfig
import com.daldadex.ids.components.highlight.HighlightState
import com.daldadex.ids.components.highlight.Label
import com.daldadex.ids.components.list.ListItem
import com.daldadex.ids.components.list.ListState
import com.daldadex.ids.components.model.None

/** The current invoice in the hub's infos: its total, its dates and the pay and view buttons. */
class InvoiceAdapter(
    private val actions: InvoiceActions,
    private val context: Context,
) {
    /**
     * Each tappable part of the infos calls one of these callbacks: the pay, view, due date, best
     * day and installment taps.
     */
    interface InvoiceActions {
        fun onPayInvoice(invoiceViewData: InvoiceViewData)
        fun onInstallmentInvoice()
        fun onViewInvoice(statementId: String)
        fun onBestDayClick()
        fun onDueDateClick(postponedDueDate: String)
    }

    fun mapToLoaded(invoice: Invoice): IdsHubInfosState.Loaded {
        val viewData = invoice.viewData
        return IdsHubInfosState.Loaded(
            highlightState = HighlightState.Highlight(
                HighlightConfig(Label.NeutralLabel(context.getString(R.string.hub_invoice_amount_label)), invoice.totalDueAmount)
            ),
            listState = ListState(listItems(viewData)),
            footerState = FooterState.SidedActions(
                primaryAction = ButtonConfig(context.getString(R.string.hub_invoice_pay_button)) { actions.onPayInvoice(viewData) },
                secondaryAction = ButtonConfig(context.getString(R.string.hub_invoice_view_button)) { actions.onViewInvoice(viewData.statementId) }
            )
        )
    }

    /**
     * Due date and best transaction day are always listed. The installment item is added only when
     * showInstallmentActual is true, and listOfNotNull drops the null otherwise, so the list has
     * two or three items. The due date tap passes viewData.reasonToPostponeDueDate.
     */
    private fun listItems(viewData: InvoiceViewData): List<ListItem> = listOfNotNull(
        ListItem.ActionItem(
            None(
                label = context.getString(R.string.hub_invoice_due_date_label),
                subText = viewData.realDueDateDisplay,
                a11yHint = viewData.realDueDateAccessibility
            )
        ) { actions.onDueDateClick(viewData.reasonToPostponeDueDate) },
        ListItem.ActionItem(
            None(
                label = context.getString(R.string.hub_invoice_best_transaction_day_label),
                subText = viewData.bestTransactionDayDisplayDescription,
                a11yHint = viewData.bestTransactionDayAccessibilityDescription
            )
        ) { actions.onBestDayClick() },
        if (viewData.showInstallmentActual) {
            // The installment item has a label only, with no subtext or accessibility hint.
            ListItem.ActionItem(None(label = context.getString(R.string.hub_invoice_installment_label))) {
                actions.onInstallmentInvoice()
            }
        } else {
            null
        }
    )
}
