package com.elrerix.progressbar.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import br.com.iti.progressbar.R

/**
 * A slim progress bar of an amount spent out of a maximum, with both amounts written under it.
 * The bar follows the numbers; the texts show them as given.
 */
class ProgressbarSlimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var maxAmount = 0.0
    private var spentAmount = 0.0

    init {
        orientation = VERTICAL
        inflate(context, R.layout.progressbar_slim_view, this)
    }

    fun setMaxAmount(value: Double, text: String) {
        maxAmount = value
        findViewById<TextView>(R.id.progressbar_slim_max_value).text = text
        updateBar()
    }

    fun setSpentAmount(value: Double, text: String) {
        spentAmount = value
        findViewById<TextView>(R.id.progressbar_slim_spent_value).text = text
        updateBar()
    }

    fun setSubtitle(text: String) {
        findViewById<TextView>(R.id.progressbar_slim_subtitle).text = text
    }

    /** While loading the bar runs without an end and shows no amount. */
    fun setLoading(isLoading: Boolean) {
        findViewById<ProgressBar>(R.id.progressbar_slim_bar).isIndeterminate = isLoading
        if (!isLoading) updateBar()
    }

    private fun updateBar() {
        findViewById<ProgressBar>(R.id.progressbar_slim_bar).apply {
            max = 1000
            progress = if (maxAmount > 0) (spentAmount / maxAmount * 1000).toInt().coerceIn(0, 1000) else 0
        }
    }
}
