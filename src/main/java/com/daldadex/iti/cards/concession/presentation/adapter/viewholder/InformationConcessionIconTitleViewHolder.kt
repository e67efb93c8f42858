/*
 * Binds a ConcessionItemIconTitle by resolving its icon value through the view's context and
 * showing its title; any other object leaves the row unchanged.
 */
package com.daldadex.iti.cards.concession.presentation.adapter.viewholder

import com.daldadex.iti.cards.concession.core.BaseViewHolder
import com.daldadex.ids.components.extension.resolveIcon
import com.daldadex.iti.cards.concession.databinding.ItemGamificationConcessionIconTitleBinding
import com.daldadex.iti.cards.concession.presentation.viewmodel.ConcessionItemIconTitle

class InformationConcessionIconTitleViewHolder(
    private val binding: ItemGamificationConcessionIconTitleBinding,
) : BaseViewHolder(binding) {

    override fun bind(viewObject: Any) {
        val itemIconTitle = viewObject as? ConcessionItemIconTitle
        itemIconTitle?.run {
            with(binding) {
                // The icon value goes through resolveIcon with the item view's context before it
                // reaches setIcon.
                icon.setIcon(itemView.context.resolveIcon(itemIconTitle.informationIcon))
                title.text = itemIconTitle.informationTitle
            }
        }
    }
}
