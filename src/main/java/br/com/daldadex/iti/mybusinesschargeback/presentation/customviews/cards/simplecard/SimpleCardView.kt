/*
 * Shows a card made of an icon, a title and a description, inflated from a layout into this
 * ConstraintLayout when the view is constructed. Callers fill it through configure, which returns
 * the view itself so the call can be chained right after creation. Child views are looked up
 * lazily on first use, and the inflation in init has already run by then, so configure works
 * straight after construction.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.cards.simplecard

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.accessibleText
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.visibleText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.set500AccessibleColor
import com.elrerix.core.extensions.getColor
import com.elrerix.core.extensions.setSecondaryAccessibleColor
import com.elrerix.ititextviewicon.ItiTextViewIcon

class SimpleCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): ConstraintLayout(context, attrs, defStyle) {

    /**
     * Each lookup runs once, on first access through the private getters below, and the found view
     * is kept for later configure calls.
     */
    private val titleViewLazy: Lazy<AppCompatTextView> = lazy { findViewById<AppCompatTextView>(R.id.tv_title) }
    private val descriptionViewLazy: Lazy<AppCompatTextView> = lazy { findViewById<AppCompatTextView>(R.id.tv_description) }
    private val iconViewLazy: Lazy<ItiTextViewIcon> = lazy { findViewById<ItiTextViewIcon>(R.id.itvi_icon) }

    init {
        inflate(context, R.layout.my_business_chargeback_view_simple_card, this)
    }

    fun configure(
        icon: String,
        color: Int?,
        title: String,
        description: String
    ): SimpleCardView {
        getTitleView().apply {
            // Displayed text and screen reader text come from separate extensions, so what is
            // spoken can differ from what is shown.
            text = title.visibleText()
            contentDescription = title.accessibleText()
            set500AccessibleColor()
        }
        getDescriptionView().apply {
            text = description.visibleText()
            contentDescription = description.accessibleText()
            setSecondaryAccessibleColor()
        }
        getIconView().apply {
            text = icon
            // A null color keeps the icon's current text color; otherwise the value is resolved
            // through this view's getColor extension before it is applied.
            color?.let {
                setTextColor(this@SimpleCardView.getColor(it))
            }
        }
        return this
    }

    private fun getTitleView(): AppCompatTextView = titleViewLazy.value

    private fun getDescriptionView(): AppCompatTextView = descriptionViewLazy.value

    private fun getIconView(): ItiTextViewIcon = iconViewLazy.value
}
