/*
 * A card row view that inflates its own notice layout and fills it from a CardSimpleNoticeModel.
 * Calling bind sets the card to pressed, writes the description, then sets the icon and its
 * colour. The child views are found by id only on first use, so they must be read after init has
 * inflated the layout.
 */
package br.com.daldadex.iti.feature.customviews.automaticDebit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.feature.customviews.utils.idsThemedContext
import br.com.daldadex.iti.loanAftersales.R
import com.daldadex.ids.components.IdsCardBase
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.extension.resolveColor
import com.daldadex.ids.components.extension.resolveDrawable

class AfterSalesRowCardSimpleNotice @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The lookup is deferred until first access, which follows init, so the ids can be found among
     * the inflated children.
     */
    private val idsIconLazy = lazy<IdsIcon> { findViewById(R.id.idsIconView) }
    private val idsIcon by idsIconLazy

    private val idsCardLazy = lazy<IdsCardBase> { findViewById(R.id.idsCardBase) }
    private val idsCard by idsCardLazy

    private val idsDescriptionLazy = lazy<IdsText> { findViewById(R.id.idsTextDescription) }
    private val idsDescription by idsDescriptionLazy

    init {
        // Passing true attaches the inflated views directly under this layout, so findViewById on
        // this view reaches them.
        LayoutInflater.from(context).inflate(
            R.layout.after_sales_view_row_card_simple_notice,
            this,
            true
        )
    }

    fun bind(model: CardSimpleNoticeModel) {
        markPressed()
        bindDescription(model.description)
        bindIconAndColor(model)
    }

    private fun markPressed() {
        idsCard.isPressed = true
    }

    private fun bindIconAndColor(model: CardSimpleNoticeModel) {
        // Icon and colour are resolved through the themed context from idsThemedContext, not the
        // raw context.
        idsIcon.setIcon(context.idsThemedContext().resolveDrawable(model.icon))
        idsIcon.setIconColor(context.idsThemedContext().resolveColor(model.iconColor))
    }

    private fun bindDescription(description: String) {
        idsDescription.text = description
        // Setting the content description to the same text makes screen readers read exactly what
        // is shown.
        idsDescription.contentDescription = description
    }

    data class CardSimpleNoticeModel(
        val description: String,
        val icon: Int,
        val iconColor: Int
    )
}
