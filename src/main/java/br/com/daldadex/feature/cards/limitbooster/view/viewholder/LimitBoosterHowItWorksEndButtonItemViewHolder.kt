/*
 * Row holder for a closing button. Given an EndButtonItem, it shows that item's title, and a click
 * pops the current destination off the nearest NavController's back stack.
 */
package br.com.daldadex.feature.cards.limitbooster.view.viewholder

import android.view.View
import androidx.navigation.findNavController
import br.com.daldadex.feature.cards.limitbooster.databinding.ClbViewHolderLimitBoosterHowItWorksEndButtonBinding
import br.com.daldadex.feature.cards.limitbooster.model.vo.EndButtonItem

internal class LimitBoosterHowItWorksEndButtonItemViewHolder(
    private val binding: ClbViewHolderLimitBoosterHowItWorksEndButtonBinding
) : BaseLimitBoosterViewHolder(binding) {

    /**
     * Items of any other type are skipped silently, leaving the row as it was.
     */
    override fun bind(viewObject: Any) {
        (viewObject as? EndButtonItem)?.let {
            binding.endButton.text = it.title
            binding.endButton.setOnClickListener(::onButtonClicked)
        }
    }

    private fun onButtonClicked(view: View) = view.findNavController().popBackStack()
}
