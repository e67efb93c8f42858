/*
 * Card view that inflates its success layout into itself during construction and keeps lazy
 * references to that layout's title and subtitle text views.
 */
package br.com.daldadex.iti.feature.customviews.successCard

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.cardview.widget.CardView
import br.com.daldadex.iti.loanOrigination.R

class LoanOriginationSuccessCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    init{
       inflate(context, R.layout.loan_origination_view_card_success, this)
    }
    /**
     * Lazy, so the lookup runs only after init has inflated the layout.
     */
    private val loanSuccessTitle : TextView by lazy {findViewById(R.id.loan_success_title)}
    private val loanSuccessSubtitle : TextView by lazy {findViewById(R.id.loan_success_subtitle)}

}
