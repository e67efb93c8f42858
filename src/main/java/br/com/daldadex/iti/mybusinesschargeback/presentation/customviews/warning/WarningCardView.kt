/*
 * Shows a warning card with a title, a description and an icon, inflated from its own layout. The
 * child views are looked up lazily by id, so the lookups only work after init has inflated the
 * layout. Callers fill the card by passing a WarningCardVO to renderWarning, and they may also
 * assign an OnSelectButton handler.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.warning

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusinesschargeback.data.model.WarningCardVO
import br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.OnSelectButton
import com.elrerix.ititextviewicon.ItiTextViewIcon

class WarningCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Each lazy lookup runs once, on first access, and then returns the cached view.
     */
    private val cardContainer by lazy {
        findViewById<CardView>(R.id.cvContainerCardWarningView)
    }
    private val tvTitle by lazy {
        findViewById<AppCompatTextView>(R.id.tv_title)
    }
    private val tvDescription by lazy {
        findViewById<AppCompatTextView>(R.id.tv_description)
    }
    private val itviIcon by lazy {
        findViewById<ItiTextViewIcon>(R.id.itvi_icon)
    }

    init {
        inflate(context, R.layout.my_business_chargeback_view_warning_card, this)
    }

    var onSelectButton: OnSelectButton? = null

    /**
     * Overwrites all three fields on each call, so rendering again with another WarningCardVO
     * leaves none of the old text behind.
     */
    fun renderWarning(warning: WarningCardVO) {
        tvTitle.text = warning.title
        tvDescription.text = warning.description
        itviIcon.text = warning.icon
    }
}
