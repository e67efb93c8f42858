/*
 * Shows a chosen amount as currency, with an edit button that runs a caller-supplied action, plus
 * accessibility descriptions for both. The constructor inflates the layout into this view, and the
 * lazy view lookups depend on that. Nothing is shown until bind is called. bind sets the amount
 * text before it builds the descriptions, because the container's description is read from that
 * text.
 */
package br.com.daldadex.iti.feature.customviews.newsimulation.rows

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toCurrencyString
import com.daldadex.ids.components.IdsDirectionButton
import com.daldadex.ids.components.IdsText
import com.elrerix.core.extensions.applyAccessibility

class LoanOriginationSimulationValueComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These lookups run on first use, which is after init has inflated the layout into this view,
     * so findViewById can find the children.
     */
    private val txtValue by lazy { findViewById<IdsText>(R.id.txtValue) }
    private val clValueComponent by lazy { findViewById<ConstraintLayout>(R.id.clValueComponent) }
    private val btnEditaValue by lazy { findViewById<IdsDirectionButton>(R.id.btnEditValueComponent) }

    init {
        ConstraintLayout.inflate(
            context,
            R.layout.loan_origination_view_simulation_value_component,
            this,
        )
    }

    /**
     * This reads txtValue's current text, so it must run after the amount is set; bind calls it
     * last for that reason.
     */
    private fun updateContentDescription() {
        btnEditaValue.applyAccessibility()
        btnEditaValue.contentDescription = getString(
            R.string.loan_origination_simulation_edit_acessibility,
            getString(R.string.loan_origination_simulation_title_value_accessibility)
        )
        clValueComponent.contentDescription = getString(
            R.string.loan_origination_simulation_value_accessibility,
            txtValue.text.toString()
        )
    }

    fun bind(model: Model) {
        txtValue.text = model.valueChoose.toCurrencyString()
        // Each bind replaces the previous listener, so only the latest model's action runs.
        btnEditaValue.setOnClickListener { model.action() }
        updateContentDescription()
    }

    data class Model(
        val valueChoose: Double,
        val action: () -> Unit
    )
}
