/*
 * Fills a subtitle and a description text view from a ConcessionItemSubtitleDescription; inside
 * run, subtitle and description resolve to that item's properties, and any other object is
 * ignored.
 */
package com.daldadex.iti.cards.concession.presentation.adapter.viewholder

import com.daldadex.iti.cards.concession.core.BaseViewHolder
import com.daldadex.iti.cards.concession.databinding.ItemGamificationConcessionSubtitleDescriptionBinding
import com.daldadex.iti.cards.concession.presentation.viewmodel.ConcessionItemSubtitleDescription

class InformationConcessionSubtitleDescriptionViewHolder(
    private val binding: ItemGamificationConcessionSubtitleDescriptionBinding,
) : BaseViewHolder(binding) {

    override fun bind(viewObject: Any) {
        val itemSubtitleDescription = viewObject as? ConcessionItemSubtitleDescription
        itemSubtitleDescription?.run {
            with(binding) {
                // Both fields are written on every matching bind, so a recycled row never keeps
                // the previous item's text.
                subtitleText.text = subtitle
                informationText.text = description
            }
        }
    }
}
