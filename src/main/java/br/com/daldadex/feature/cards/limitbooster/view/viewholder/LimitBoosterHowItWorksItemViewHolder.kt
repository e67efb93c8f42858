/*
 * Row holder that shows an InformationItem as a section heading and a body text, each set through
 * setTextAndVisibility.
 */
package br.com.daldadex.feature.cards.limitbooster.view.viewholder

import br.com.daldadex.feature.cards.limitbooster.commons.extension.setTextAndVisibility
import br.com.daldadex.feature.cards.limitbooster.databinding.ClbViewHolderLimitBoosterHowItWorksItemBinding
import br.com.daldadex.feature.cards.limitbooster.model.vo.InformationItem

internal class LimitBoosterHowItWorksItemViewHolder(
    private val binding: ClbViewHolderLimitBoosterHowItWorksItemBinding
) : BaseLimitBoosterViewHolder(binding) {

    /**
     * Anything that is not an InformationItem is ignored without error, and the row keeps whatever
     * it showed before.
     */
    override fun bind(viewObject: Any) {
        (viewObject as? InformationItem)?.let {
            binding.limitBoosterHowItWorksSectionText.setTextAndVisibility(it.title)
            binding.limitBoosterHowItWorksItemText.setTextAndVisibility(it.information)
        }
    }
}
