/*
 * Renders the automatic-debit part of the invoice section onto a shared binding. bind goes through
 * renderState, which fills content only for a successful state and hides the label otherwise.
 * renderAutomaticDebit then checks a feature toggle, and only when it is enabled does bindData
 * pass the state's name to AutomaticDebitPresentationData. From that it sets the status style and
 * text, icon color, accessibility labels and a tracked view event.
 */
package br.com.daldadex.iti.creditcard.features.hub.ui.delegates

import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.presentation.State
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState
import br.com.daldadex.iti.creditcard.databinding.HubInvoiceSectionBinding
import br.com.daldadex.iti.creditcard.features.automaticdebit.presentation.mapper.AutomaticDebitDisabled
import br.com.daldadex.iti.creditcard.features.automaticdebit.presentation.mapper.AutomaticDebitEnabled
import br.com.daldadex.iti.creditcard.features.hub.data.mapper.AutomaticDebitStates
import br.com.daldadex.iti.creditcard.features.hub.domain.model.Invoice
import br.com.daldadex.iti.creditcard.features.hub.presentation.AutomaticDebitPresentationData
import br.com.daldadex.iti.creditcard.features.hub.tracker.HubTracker
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.InstallmentDisabled
import br.com.daldadex.iti.creditcard.injection.init.CreditCardFeature
import com.daldadex.ids.components.extension.hide
import com.daldadex.ids.components.extension.show
import com.elrerix.core.extensions.resolveColor
import com.elrerix.core.extensions.setAccessibility

internal class AutomaticDebitDelegate(
    private val tracker: HubTracker,
    private val binding: HubInvoiceSectionBinding,
    private val sectionInvoiceState: State<Pair<Invoice, AutomaticDebitStates>>,
) {

    fun bind(): HubInvoiceSectionBinding = renderState()

    private fun renderState(): HubInvoiceSectionBinding =
        binding.apply {
            // Loading and every other non-success state give the same result, so the label stays
            // hidden until a Success arrives, and a later failure hides it again.
            when (sectionInvoiceState) {
                is State.Success -> renderAutomaticDebit(sectionInvoiceState.data.second)
                is State.Loading -> automaticDebitLabel.hide()
                else -> automaticDebitLabel.hide()
            }
        }

    private fun renderAutomaticDebit(states: AutomaticDebitStates): HubInvoiceSectionBinding =
        binding.apply {
            // The label is shown and filled only for the enabled toggle state, so a visible label
            // always carries freshly bound data.
            when (resolveToggleState()) {
                is AutomaticDebitEnabled -> {
                    automaticDebitLabel.show()
                    bindData(states)
                }

                is AutomaticDebitDisabled -> {
                    automaticDebitLabel.hide()
                }
            }
        }

    /**
     * When no toggle is registered under the key, or its state is null, the result falls back to
     * InstallmentDisabled.
     */
    private fun resolveToggleState(): ToggleState =
        CreditCardFeature.instance.toggleProvider
            .getToggle(AUTOMATIC_DEBIT_TOGGLE_KEY)?.state ?: InstallmentDisabled

    /**
     * Every visual and tracking value below is read from the presentation data, which is built
     * from the states value's name.
     */
    private fun bindData(states: AutomaticDebitStates): HubInvoiceSectionBinding =
        AutomaticDebitPresentationData(states.name)
            .run {
                binding.apply {
                    automaticDebitStatus.apply {
                        setIdsStyle(style)
                        text = context.getText(textRes)
                    }
                    // The view event is sent on each bind that reaches this point, so binding the
                    // same success state twice tracks it twice.
                    trackEvent.run { tracker.trackView(this) }

                    automaticDebitIcon.apply {
                        iconColor = context.resolveColor(iconColorRes)
                        // Screen readers announce the icon with the button description and the
                        // android.widget.Button role.
                        setAccessibility(
                            contentDescription = context.getString(R.string.hub_invoice_automatic_debit_button_description),
                            ids = "android.widget.Button"
                        )
                    }

                    // The two description resources are joined with one space, so texts "A" and
                    // "B" become "A B" on the container.
                    automaticDebitLabelsContainer.contentDescription = with(automaticDebitLabelsContainer) {
                        "${context.getString(contentDescriptions.first)} ${
                            context.getString(contentDescriptions.second)
                        }"
                    }
                }
            }

    companion object {
        private const val AUTOMATIC_DEBIT_TOGGLE_KEY = "AUTOMATIC_DEBIT"
    }
}
