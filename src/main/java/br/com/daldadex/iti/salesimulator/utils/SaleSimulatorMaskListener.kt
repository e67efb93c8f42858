package br.com.daldadex.iti.salesimulator.utils

import br.com.daldadex.iti.salesimulator.R
import com.daldadex.ids.components.base.BaseTextField
import com.daldadex.ids.components.masks.base.IdsMask

/**
 * Shows the limit error on the sale value field while the typed amount is above [limit].
 */
class SaleSimulatorMaskListener(private val limit: Double) : IdsMask.OnMaskErrorListener {
    override fun <E> onMaskValid(view: BaseTextField, value: E?, raw: String) {
        val amount = raw.filter { it.isDigit() }.toDoubleOrNull()?.div(100) ?: 0.0
        view.error = if (amount > limit) view.context.getString(R.string.salesimulator_limit_error) else null
    }
}
