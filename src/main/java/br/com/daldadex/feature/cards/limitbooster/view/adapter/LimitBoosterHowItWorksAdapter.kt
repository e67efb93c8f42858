/*
 * Shows a fixed list of how-it-works items in a RecyclerView with two row layouts. getItemViewType
 * tags each position, onCreateViewHolder inflates the layout and view holder for that tag, and
 * onBindViewHolder passes the item to the holder's bind. Both holders share
 * BaseLimitBoosterViewHolder, so binding needs no type check here.
 */
package br.com.daldadex.feature.cards.limitbooster.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.feature.cards.limitbooster.databinding.ClbViewHolderLimitBoosterHowItWorksEndButtonBinding
import br.com.daldadex.feature.cards.limitbooster.databinding.ClbViewHolderLimitBoosterHowItWorksItemBinding
import br.com.daldadex.feature.cards.limitbooster.model.vo.EndButtonItem
import br.com.daldadex.feature.cards.limitbooster.model.vo.LimitBoosterHowItWorksItem
import br.com.daldadex.feature.cards.limitbooster.view.viewholder.BaseLimitBoosterViewHolder
import br.com.daldadex.feature.cards.limitbooster.view.viewholder.LimitBoosterHowItWorksEndButtonItemViewHolder
import br.com.daldadex.feature.cards.limitbooster.view.viewholder.LimitBoosterHowItWorksItemViewHolder

/**
 * Representa o adaptador.
 *
 * @property list Os itens que serão exibidos no RecyclerView.
 */
internal class LimitBoosterHowItWorksAdapter(
    private val list: List<LimitBoosterHowItWorksItem>
) : RecyclerView.Adapter<BaseLimitBoosterViewHolder>() {

    /**
     * inheritdoc
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseLimitBoosterViewHolder {
        // Must agree with getItemViewType; any value other than END_BUTTON_VIEW_TYPE gets the
        // plain item layout.
        return if (viewType == END_BUTTON_VIEW_TYPE) {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // passed only for layout params.
            val binding = ClbViewHolderLimitBoosterHowItWorksEndButtonBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            LimitBoosterHowItWorksEndButtonItemViewHolder(binding)
        } else {
            val binding = ClbViewHolderLimitBoosterHowItWorksItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            LimitBoosterHowItWorksItemViewHolder(binding)
        }
    }

    /**
     * inheritdoc
     */
    override fun getItemCount() = list.size

    /**
     * inheritdoc
     */
    override fun onBindViewHolder(holder: BaseLimitBoosterViewHolder, position: Int) {
        // RecyclerView reuses holders only within the same view type, so an EndButtonItem always
        // reaches the end-button holder.
        holder.bind(list[position])
    }

    /**
     * inheritdoc
     */
    override fun getItemViewType(position: Int): Int {
        // For example, the list [item, item, EndButtonItem] gives types 0, 0, 1.
        return if (list[position] is EndButtonItem) {
            END_BUTTON_VIEW_TYPE
        } else {
            ITEM_VIEW_TYPE
        }
    }

    companion object {
        /**
         * The values only need to be distinct.
         */
        private const val ITEM_VIEW_TYPE = 0
        private const val END_BUTTON_VIEW_TYPE = 1
    }

}
