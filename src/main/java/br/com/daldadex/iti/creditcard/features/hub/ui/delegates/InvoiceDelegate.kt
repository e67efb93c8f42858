/*
 * Binds the hub screen's invoice section from a loading, success or error state and wires up its
 * user actions. A caller passes the activity and state to getValue, which runs bindSection. That
 * step shows or hides the whole section by the invoiceEnabled flag and toggles the retry view. It
 * also gives the infos component either a loaded state built by InvoiceAdapter or a loading
 * placeholder, hands automatic debit to AutomaticDebitDelegate, and sets the management click
 * listener. Each invoice action starts another screen or opens an info action sheet, then reports
 * a tracker action. Views come from the activity's own binding, so every call rebinds the same
 * views.
 */
package br.com.daldadex.iti.creditcard.features.hub.ui.delegates

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceViewData
import br.com.daldadex.iti.creditcard.common.presentation.State
import br.com.daldadex.iti.creditcard.common.utils.asContext
import br.com.daldadex.iti.creditcard.databinding.HubInvoiceSectionBinding
import br.com.daldadex.iti.creditcard.features.automaticdebit.ui.AutomaticDebitManagementActivity
import br.com.daldadex.iti.creditcard.features.hub.data.mapper.AutomaticDebitStates
import br.com.daldadex.iti.creditcard.features.hub.domain.model.Invoice
import br.com.daldadex.iti.creditcard.features.hub.tracker.HubTracker
import br.com.daldadex.iti.creditcard.features.hub.ui.HubActivity
import br.com.daldadex.iti.creditcard.features.hub.ui.adapter.InvoiceAdapter
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.ui.PaymentInputActivity
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.IdsHubInfosState
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.extension.resolveDimension
import com.elrerix.core.extensions.isAccessibilityEnabled
import kotlin.reflect.KProperty

class InvoiceDelegate(
    private val invoiceEnabled: Boolean,
    private val externalRoutes: CreditCardExternalRoutes,
    private val tracker: HubTracker,
) {
    private var lastState: State<Pair<Invoice, AutomaticDebitStates>>? = null

    /**
     * Builds a fresh actions object on each call. Because this function is private, code in this
     * class sees the anonymous object's own type, which is what lets setupInfoIcon reach
     * onManageAutomaticDebit, a method not declared on InvoiceAdapter.InvoiceActions.
     */
    private fun getInvoiceActions(activity: HubActivity) = object : InvoiceAdapter.InvoiceActions {
        override fun onPayInvoice(invoiceViewData: InvoiceViewData) {
            val payInvoiceIntent = PaymentInputActivity.createIntent(context = activity)
            activity.startActivity(payInvoiceIntent)
            tracker.trackAction("BtnHubPagarFatura")
        }

        override fun onInstallmentInvoice() {
            val intent = externalRoutes.getCancelIntent(activity)
            activity.startActivity(intent)
            tracker.trackAction("BtnHubParcelarFatura")
        }

        override fun onViewInvoice(statementId: String) {
            val detailIntent = externalRoutes.getDetailIntent(activity, statementId)
            activity.startActivity(detailIntent)
            tracker.trackAction("BtnHubVerFatura")
        }

        override fun onBestDayClick() {
            val title = activity.getString(R.string.hub_invoice_postponed_best_transaction_day_title)
            val message = activity.getString(R.string.hub_invoice_postponed_best_transaction_day)
            showInfoSheet(activity, title, message)
            tracker.trackAction("BtnHubMelhorDiaDeCompra")
        }

        // The postponed due date text itself becomes the sheet body, shown under a fixed title.
        override fun onDueDateClick(postponedDueDate: String) {
            val title = activity.getString(R.string.hub_invoice_postponed_duedate_title)
            showInfoSheet(activity, title, postponedDueDate)
            tracker.trackAction("BtnHubVencimentoFatura")
        }

        // Unlike the overrides above, this action reports nothing to the tracker.
        fun onManageAutomaticDebit() {
            val intent = AutomaticDebitManagementActivity.getManagementIntent(activity = activity)
            activity.startActivity(intent)
        }
    }

    /**
     * Does not use property and only forwards the activity and state to bindSection, returning the
     * activity's invoice section binding.
     */
    fun getValue(
        thisRef: HubActivity,
        property: KProperty<*>,
        state: State<Pair<Invoice, AutomaticDebitStates>>,
    ): HubInvoiceSectionBinding {
        return bindSection(state, thisRef)
    }

    private fun bindSection(
        state: State<Pair<Invoice, AutomaticDebitStates>>,
        activity: HubActivity,
    ) = activity.binding.sectionInvoice.also { binding ->
        lastState = state

        // Applied on every bind, so a false flag keeps the whole section hidden whatever the state
        // is.
        binding.root.isVisible = invoiceEnabled

        binding.bindRetry(state)
        binding.bindInvoiceInfos(state, activity)
        binding.bindAutomaticDebit(state)
        setupInfoIcon(activity, binding)

        // Fires on each bind that receives an Error, so binding the same error again reports the
        // view again.
        if (state is State.Error) tracker.trackView("HubRetryErroFatura")
    }

    private fun HubInvoiceSectionBinding.bindInvoiceInfos(
        state: State<Pair<Invoice, AutomaticDebitStates>>,
        activity: HubActivity,
    ) = invoiceHubInfos.also { binding ->
        binding.isVisible = state is State.Success || state is State.Loading

        // Any state other than Success, Error included, maps to the loading placeholder; with
        // Error the component stays hidden by the line above.
        val infosState = when (state) {
            is State.Success -> {
                val invoice = state.data.first
                // A new adapter and actions object are made on each Success bind. Only the invoice
                // half of the pair is used here, while the automatic debit half goes through
                // bindAutomaticDebit.
                createAdapter(activity).mapToLoaded(invoice)
            }
            else -> IdsHubInfosState.Loading()
        }

        binding.setState(infosState)
    }

    private fun createAdapter(activity: HubActivity) =
        InvoiceAdapter(
            actions = getInvoiceActions(activity),
            context = activity.asContext(),
        )

    private fun setupInfoIcon(
        activity: HubActivity,
        binding: HubInvoiceSectionBinding,
    ) {
        activity.run {
            // With accessibility on, the whole labels container is the click target instead of the small icon
            if (isAccessibilityEnabled()) {
                binding.automaticDebitLabelsContainer.setOnClickListener { getInvoiceActions(activity).onManageAutomaticDebit() }
            } else {
                binding.automaticDebitIcon
                    .setOnClickListener { getInvoiceActions(activity).onManageAutomaticDebit() }
            }
        }
    }

    private fun HubInvoiceSectionBinding.bindRetry(state: State<Pair<Invoice, AutomaticDebitStates>>) = invoiceRetry.also {
        it.isVisible = state is State.Error
    }

    private fun HubInvoiceSectionBinding.bindAutomaticDebit(
        state: State<Pair<Invoice, AutomaticDebitStates>>,
    ) = AutomaticDebitDelegate(tracker, this, state).bind()

    private fun showInfoSheet(activity: Activity, title: String, message: String) {
        val context: Context = activity
        val text = IdsText(context).apply {
            setIdsStyle(R.style.Ids_Text_Body_Body1_Default_Base_Regular)
            setText(message)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )

            // The spacing attribute is resolved from the theme and truncated to whole pixels, so a
            // resolved 48.7 becomes 48.
            val spacing = context.resolveDimension(R.attr.ids_spacing_12x).toInt()

            // Keeps the text's current left, top and right padding and replaces only the bottom
            // with that spacing, leaving room below the message in the sheet.
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                spacing,
            )
        }

        val actionSheet = IdsActionSheet(
            context = context,
            contentView = text,
        )

        actionSheet.setTitle(title)
        actionSheet.show()
    }
}
