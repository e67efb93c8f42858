/*
 * Shows a ConcessionItemDescription's description in a single text view; when the cast fails, the
 * row keeps whatever text it last displayed.
 */
package com.daldadex.iti.cards.concession.presentation.adapter.viewholder

import com.daldadex.iti.cards.concession.core.BaseViewHolder
import com.daldadex.iti.cards.concession.databinding.ItemGamificationConcessionInformationBinding
import com.daldadex.iti.cards.concession.presentation.viewmodel.ConcessionItemDescription

class InformationConcessionViewHolder(
    private val binding: ItemGamificationConcessionInformationBinding,
) : BaseViewHolder(binding) {

    override fun bind(viewObject: Any) {
        val itemDescription = viewObject as? ConcessionItemDescription
        itemDescription?.run {
            // The explicit itemDescription receiver is the same object that run already exposes as
            // this.
            binding.text.text = itemDescription.description
        }
    }
}
