/*
 * Binds a selectable institution to its card, showing the radio state, name, brand logo and a
 * stroke width chosen by whether the item is active. It also exposes the card to accessibility as
 * a button whose description says selected or unselected. The child views are looked up once and
 * reused, and the radio is cleared on recycle.
 */
package br.com.daldadex.iti.feature.presentation.components.selectablecarousel.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import br.com.daldadex.iti.feature.extension.setBrandLogo
import br.com.daldadex.iti.feature.presentation.components.selectablecarousel.SelectableInstitutionsItem
import br.com.daldadex.iti.feature.presentation.components.selectablelivedata.infrastructure.SelectableItemViewHolder
import br.com.daldadex.iti.openbankinguserconsent.R
import com.google.android.material.card.MaterialCardView
import com.daldadex.ids.components.radioButton.IdsRadioButton
import com.elrerix.core.extensions.setAccessibility

class SelectableInstitutionsViewHolder(itemView: View) :
    SelectableItemViewHolder<SelectableInstitutionsItem>(itemView) {

    /**
     * Lazy lookups run on first access and are cached for the holder's lifetime, so later binds
     * reuse the same views.
     */
    private val radio: IdsRadioButton by lazy { itemView.findViewById(R.id.institutionSelector) }
    private val titleTxtView: AppCompatTextView by lazy { itemView.findViewById(R.id.institutionNameTextView) }
    private val logoImgView: AppCompatImageView by lazy { itemView.findViewById(R.id.institutionIconImgView) }

    override fun bind(item: SelectableInstitutionsItem) {
        radio.isChecked = item.isActive
        titleTxtView.text = item.title
        logoImgView.setBrandLogo(item.logo)
        (itemView as MaterialCardView).apply {
            // The cast above fails unless the layout root is a MaterialCardView; the stroke width
            // switches between a selected and an unselected dimension.
            strokeWidth = resources.getDimensionPixelSize(if (item.isActive) R.dimen.opbc_institution_card_strokewidth_selected else R.dimen.opbc_institution_card_strokewidth_unselected)

            val descriptionLabel = getContentDescription(item.title, item.isActive)

            // Announced as a button so screen readers treat the card as actionable; the
            // description is rebuilt on every bind so it follows isActive.
            setAccessibility(
                customAccessibilityClassName = "android.widget.Button",
                contentDescription = descriptionLabel
            )
        }
    }

    private fun getContentDescription(title: String, isActive: Boolean): String {
        return if (isActive)
            itemView.context.getString(R.string.opbc_institution_card_state_selected, title)
        else
            itemView.context.getString(R.string.opbc_institution_card_state_unselected, title)
    }

    override fun onViewRecycled() {
        // Clears the radio so a reused holder shows no stale check before its next bind.
        radio.isChecked = false
    }

    companion object {

        fun create(parent: ViewGroup): SelectableItemViewHolder<SelectableInstitutionsItem> {
            val v = LayoutInflater.from(parent.context).inflate(
                R.layout.opbc_item_selection_institution_card, parent, false
            )
            return SelectableInstitutionsViewHolder(v)
        }
    }
}
