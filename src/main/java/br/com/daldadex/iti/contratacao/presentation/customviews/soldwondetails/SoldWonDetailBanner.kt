/*
 * A header banner that inflates a fixed layout into itself, then exposes two setters that write
 * text into the installments and promotional value views inside it.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.soldwondetails

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.contratacao.R

class SoldWonDetailBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up lazily on first use, after init has inflated the layout; the cast throws if the id
     * is absent or the view is not an AppCompatTextView.
     */
    private val installmentsValueView by lazy { findViewById<View>(R.id.tv_number_of_installments) as AppCompatTextView }
    private val promotionalValueView by lazy { findViewById<View>(R.id.tv_promotional_value) as AppCompatTextView }

    init {
        inflate(context, R.layout.view_accreditation_sold_won_details_header, this)
    }

    fun setupInstallmentsValue(text: String) {
        installmentsValueView.text = text
    }

    fun setupPromotionalValue(text: String) {
        promotionalValueView.text = text
    }
}
