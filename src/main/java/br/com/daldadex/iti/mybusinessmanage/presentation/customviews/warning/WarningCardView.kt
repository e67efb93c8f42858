/*
 * Shows a warning card: the view inflates its own layout when created, and setWarning fills the
 * title, description and icon text and gives the card one spoken description joining title and
 * description, returning the view so calls can chain.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews.warning

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.toAccessibleText
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.formatText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getViewString
import com.elrerix.core.extensions.mapOrDefault
import com.elrerix.ititextviewicon.ItiTextViewIcon

internal class WarningCardView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Child views are looked up lazily on first use, which comes after init has inflated the
     * layout into this view.
     */
    private val container: CardView by lazy { findViewById(R.id.cvContainerCardWarningView) }
    private val title: AppCompatTextView by lazy { findViewById(R.id.tv_title) }
    private val description: AppCompatTextView by lazy { findViewById(R.id.tv_description) }
    private val icon: ItiTextViewIcon by lazy { findViewById(R.id.itvi_icon) }

    init {
        inflate(context, R.layout.my_business_manage_view_warning_card, this)
    }

    fun setWarning(
        iconText: String?,
        titleText: String,
        descriptionText: String
    ): WarningCardView {
        title.text = titleText.formatText()
        description.text = descriptionText.formatText()
        // The warning icon string is passed to mapOrDefault as the fallback for iconText, which
        // may be null.
        icon.text = iconText.mapOrDefault(getViewString(R.string.itimalia_icon_warning))
        container.contentDescription = "${titleText.toAccessibleText()}, ${descriptionText.toAccessibleText()}"
        return this
    }
}
