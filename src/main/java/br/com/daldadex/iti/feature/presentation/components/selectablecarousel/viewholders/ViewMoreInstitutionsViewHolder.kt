/*
 * Displays the fixed see-more card: binding ignores the item and only sets accessibility,
 * labelling the card as a button with the see-more string. The holder keeps no per-item state, so
 * recycling has nothing to reset.
 */
package br.com.daldadex.iti.feature.presentation.components.selectablecarousel.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import br.com.daldadex.iti.feature.presentation.components.selectablecarousel.SelectableInstitutionsItem
import br.com.daldadex.iti.feature.presentation.components.selectablelivedata.infrastructure.SelectableItemViewHolder
import br.com.daldadex.iti.openbankinguserconsent.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.resolveString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibility
import com.google.android.material.card.MaterialCardView

class ViewMoreInstitutionsViewHolder(itemView: View) :
    SelectableItemViewHolder<SelectableInstitutionsItem>(itemView) {

    override fun bind(item: SelectableInstitutionsItem) {
        (itemView as MaterialCardView).apply {
            // The cast above throws unless the inflated root is a MaterialCardView; inside apply,
            // the receiver is this same itemView.
            itemView.setAccessibility(
                customAccessibilityClassName = Button::class.qualifiedName,
                contentDescription = resolveString(R.string.opbc_see_more_institutions)
            )
        }
    }

    override fun onViewRecycled() {
        // Do Nothing
    }

    companion object {

        fun create(parent: ViewGroup): SelectableItemViewHolder<SelectableInstitutionsItem> {
            // attachToRoot is false so the view is not added to parent here; the RecyclerView
            // attaches it itself.
            val v =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.opbc_item_institutions_see_more,
                    parent,
                    false
                )
            return ViewMoreInstitutionsViewHolder(v)
        }
    }
}
