/*
 * Binds a ConcessionItemDotDescription into a fixed three-row bulleted layout, giving every row
 * the same bullet string and one description entry; any other view object leaves the views
 * untouched.
 */
package com.daldadex.iti.cards.concession.presentation.adapter.viewholder

import com.daldadex.iti.cards.concession.R
import com.daldadex.iti.cards.concession.core.BaseViewHolder
import com.daldadex.iti.cards.concession.databinding.ItemGamificationConcessionDotDescriptionBinding
import com.daldadex.iti.cards.concession.presentation.viewmodel.ConcessionItemDotDescription

class InformationConcessionDotViewHolder(
    private val binding: ItemGamificationConcessionDotDescriptionBinding,
) : BaseViewHolder(binding) {

    override fun bind(viewObject: Any) {
        val itemDescription = viewObject as? ConcessionItemDotDescription
        itemDescription?.run {
            // descriptionItems must hold at least three entries or indexing throws; entries past
            // the third are never shown.
            val firstItem = descriptionItems[0];
            val secondItem = descriptionItems[1];
            val thirdItem = descriptionItems[2];
            // The bullet is read from resources once and reused for all three icons.
            val bullet = itemView.resources.getString(R.string.gamification_concession_bullet);

            with(binding) {
                informationIcon.text = bullet
                informationIcon2.text = bullet
                informationIcon3.text = bullet
                dotInformationText.text = firstItem
                dotInformationText2.text = secondItem
                dotInformationText3.text = thirdItem
            }
        }
    }
}
