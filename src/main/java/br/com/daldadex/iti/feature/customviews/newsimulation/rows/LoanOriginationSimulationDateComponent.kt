/*
 * Shows a payment day with an edit button, or a not-applicable text when no day is chosen. bind
 * picks the branch by whether paymentDateChoose is empty. The date branch formats the text, routes
 * the button click to the model's action, and then builds content descriptions from the shown
 * text. The child views are found lazily after init inflates the layout.
 */
package br.com.daldadex.iti.feature.customviews.newsimulation.rows

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.ids.components.IdsDirectionButton
import com.daldadex.ids.components.IdsText
import com.elrerix.core.extensions.configureAccessibility

import br.com.daldadex.iti.loanOrigination.R

class LoanOriginationSimulationDateComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        inflate(context, R.layout.loan_origination_view_simulation_date_component, this)
    }

    private val editButtonLazy = lazy { findViewById<IdsDirectionButton>(R.id.btnEditPaymentDate) }
    private val paymentDateLayoutLazy = lazy { findViewById<ConstraintLayout>(R.id.clPaymentDate) }
    private val paymentDateTextLazy = lazy { findViewById<IdsText>(R.id.txtPaymentDate) }

    private val editButton by editButtonLazy

    private val paymentDateLayout by paymentDateLayoutLazy

    private val paymentDateText by paymentDateTextLazy

    private fun bindPaymentDate(model: Model) {
        // paymentDateChoose fills the placeholder in the string resource.
        paymentDateText.text = getString(R.string.loan_origination_every_day_month, model.paymentDateChoose)

        // The click goes through the instrumentation callback, which runs the action lambda of the
        // model given to this bind.
        InstrumentationCallbacks.setOnClickListenerCalled(editButton) { model.action() }

        // Must come after the text is set, because the row's description reads
        // paymentDateText.text.
        updateAccessibility()
    }

    /**
     * Gives the row the same description format as updateAccessibility, with the not-applicable
     * text in place of the date. The edit button is not touched here.
     */
    private fun showNotApplicable() {
        paymentDateText.text = context.getString(R.string.loan_origination_installment_icon_non_applicable)
        paymentDateLayout.contentDescription = getString(
            R.string.loan_origination_payment_date_accessibility, getString(
                R.string.loan_origination_payment_date
            ), context.getString(R.string.loan_origination_installment_icon_non_applicable)
        )
    }

    private fun updateAccessibility() {
        editButton.configureAccessibility()
        editButton.contentDescription = getString(
            R.string.loan_origination_simulation_edit_acessibility, getString(
                R.string.loan_origination_payment_date_payment_accessibility
            )
        )

        // Joins the payment date label and the shown text, so the whole row is read as one phrase.
        paymentDateLayout.contentDescription = getString(
            R.string.loan_origination_payment_date_accessibility, getString(
                R.string.loan_origination_payment_date
            ), paymentDateText.text
        )
    }

    fun bind(model: Model) {
        // Only an empty string selects not-applicable. A blank value such as a single space still
        // takes the date branch.
        if (model.paymentDateChoose.isEmpty()) {
            showNotApplicable()
        } else {
            bindPaymentDate(model)
        }
    }

    data class Model(
        val paymentDateChoose: String,
        val action: () -> Unit
    )
}
