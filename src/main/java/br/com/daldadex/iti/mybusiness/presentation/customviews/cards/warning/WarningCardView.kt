/*
 * A compound view that inflates the warning-card layout into itself on construction. It looks up
 * the card container, title, description and icon by id lazily, on first use, after that layout
 * has been inflated.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.cards.warning

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.mybusiness.R
import com.elrerix.ititextviewicon.ItiTextViewIcon

class WarningCardView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The lookup is deferred until first access, which comes after init has inflated the layout
     * and the ids exist.
     */
    private val cvContainerCardWarningView by lazy { findViewById<CardView>(R.id.cvContainerCardWarningView) }
    private val tvTitle by lazy { findViewById<AppCompatTextView>(R.id.tv_title) }
    private val tvDescription by lazy { findViewById<AppCompatTextView>(R.id.tv_description) }
    private val itviIcon by lazy { findViewById<ItiTextViewIcon>(R.id.itvi_icon) }

    init {
        // The layout's children are attached under this view, and every lazy lookup above searches
        // them.
        inflate(context, R.layout.my_business_view_warning_card, this)
    }
}
