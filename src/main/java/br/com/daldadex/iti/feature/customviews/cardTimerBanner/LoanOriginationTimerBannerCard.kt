/*
 * Inflates the banner layout into a FrameLayout and writes the model's title and message into its
 * two text views.
 */
package br.com.daldadex.iti.feature.customviews.cardTimerBanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import br.com.daldadex.iti.loanOrigination.R

/** The timer banner of the loan home: a title and a message. */
class LoanOriginationTimerBannerCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.loan_origination_view_contract_timer_banner, this)
    }

    /**
     * Each bind looks the two views up again instead of caching them, so both ids must exist in
     * the inflated layout.
     */
    fun bind(model: Model) {
        findViewById<TextView>(R.id.tvTimerBannerTitle).text = model.title
        findViewById<TextView>(R.id.tvTimerBannerMessage).text = model.message
    }

    data class Model(val title: String, val message: String)
}
