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
            val firstItem = descriptionItems[0];
            val secondItem = descriptionItems[1];
            val thirdItem = descriptionItems[2];
            val bullet = itemView.resources.getString(R.string.gamification_concession_bullet);

            with(binding) {
                bulletOne.text = bullet
                bulletTwo.text = bullet
                bulletThree.text = bullet
                descriptionOne.text = firstItem
                descriptionTwo.text = secondItem
                descriptionThree.text = thirdItem
            }
        }
    }
}
