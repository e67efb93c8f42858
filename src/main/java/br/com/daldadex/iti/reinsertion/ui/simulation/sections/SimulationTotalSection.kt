/*
 * Fills the totals block of the simulation screen from a SimulationTotalSectionVO as soon as the
 * section is constructed. It shows the discount row only when the discount is above zero, then
 * writes the discount and the total as currency text. Views are found lazily; the activity is a
 * plain constructor parameter that the lazy initializers capture.
 */
package br.com.daldadex.iti.reinsertion.ui.simulation.sections

import android.view.View
import android.widget.LinearLayout
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.domain.model.vo.simulation.SimulationTotalSectionVO
import br.com.daldadex.iti.reinsertion.ui.simulation.RenegotiationSimulationActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrencyText
import com.daldadex.ids.components.IdsText

internal class SimulationTotalSection(
    activity: RenegotiationSimulationActivity,
    private val sectionVO: SimulationTotalSectionVO
) {
    private val discountLineLinearLayout: LinearLayout by lazy {
        activity.findViewById(R.id.linear_layout_renegotiation_simulation_discount_line)
    }

    private val discountValueIdsText: IdsText by lazy {
        activity.findViewById(R.id.ids_text_renegotiation_simulation_discount_value)
    }

    private val totalValueIdsText: IdsText by lazy {
        activity.findViewById(R.id.ids_text_renegotiation_simulation_total_value)
    }

    init {
        bindValues()
        bindTotal()
    }

    private fun bindValues() {
        discountLineLinearLayout.visibility =
            if (sectionVO.discountValue.toDouble() > 0.0) View.VISIBLE else View.GONE
        // The discount text is written even when its row is hidden.
        discountValueIdsText.text = sectionVO.discountValue.formatAmount()
    }

    private fun bindTotal() {
        totalValueIdsText.text = sectionVO.totalValue.formatAmount()
    }

    /**
     * Any exception from formatCurrencyText becomes an empty string, so a bad amount leaves the
     * field blank.
     */
    private fun String.formatAmount(): String {
        return runCatching { formatCurrencyText() }.getOrDefault("")
    }
}
