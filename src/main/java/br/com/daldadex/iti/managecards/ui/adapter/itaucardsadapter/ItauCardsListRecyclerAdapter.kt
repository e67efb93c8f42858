/*
 * Shows credit cards in a RecyclerView, either collapsed to the first three cards plus a show-more
 * row, or expanded to all cards plus a show-less row. The adapter holds the expanded flag itself,
 * and both getItemCount and getItemViewType read it to place the toggle row. onShowMoreClick is
 * handed to the toggle holder, which calls it to flip the flag and redraw the list. Card rows each
 * bind one list item, while both toggle types share one holder that picks its label from its view
 * type.
 */
package br.com.daldadex.iti.managecards.ui.adapter.itaucardsadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.managecards.data.model.ItauCreditCardDTO
import br.com.daldadex.iti.managecards.databinding.ManagecardsItemItauCardListBinding
import br.com.daldadex.iti.managecards.databinding.ManagecardsItemShowMoreBinding

internal class ItauCardsListRecyclerAdapter(
    private val onItauCardListItemClick: ((ItauCreditCardDTO) -> Unit)?,
    private val onShowMoreLessButtonClick: (Boolean) -> Unit,
    private val listDisabled : Boolean
) : ListAdapter<ItauCreditCardDTO, RecyclerView.ViewHolder>(ItauCardsListDiffCallback.diffCallback) {

    /**
     * Whether all cards are shown. It starts collapsed and changes only through onShowMoreClick.
     */
    private var showMoreExpanded = false

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        // SHOW_MORE and SHOW_LESS both fall to the else branch and share ShowMoreCardsViewHolder,
        // which reads its own view type when bound.
        return when (viewType) {
            ItauCardsAdapterViewTypes.CARD ->
                ItauCardsViewHolder(
                    ManagecardsItemItauCardListBinding.inflate(inflater, viewGroup, false),
                    viewGroup.context,
                    onItauCardListItemClick,
                    listDisabled
                )
            else -> ShowMoreCardsViewHolder(
                ManagecardsItemShowMoreBinding.inflate(inflater, viewGroup, false),
                viewGroup.context,
                onShowMoreLessButtonClick,
                ::onShowMoreClick
            )
        }
    }

    /**
     * The toggle row comes right after the visible cards. When collapsed it is at position 3,
     * matching VISIBLE_ITEMS_AMOUNT; when expanded it is at position currentList.size. With three
     * or fewer cards no position reaches these values, so every row is a card.
     */
    override fun getItemViewType(position: Int) = when {
        position == 3 && !showMoreExpanded -> ItauCardsAdapterViewTypes.SHOW_MORE
        position == currentList.size && showMoreExpanded -> ItauCardsAdapterViewTypes.SHOW_LESS
        else -> ItauCardsAdapterViewTypes.CARD
    }

    /**
     * A toggle row is added only when there are more than three cards. With 5 cards, collapsed
     * gives 3 + 1 = 4 rows and expanded gives 5 + 1 = 6 rows. With 2 cards there are 2 rows and no
     * toggle.
     */
    override fun getItemCount() = when {
        currentList.size <= VISIBLE_ITEMS_AMOUNT -> currentList.size
        showMoreExpanded -> currentList.size + 1
        else -> VISIBLE_ITEMS_AMOUNT + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Card rows always sit below currentList.size, so getItem gets a valid index. Toggle rows
        // carry no list item.
        if (holder.itemViewType == ItauCardsAdapterViewTypes.CARD) {
            (holder as ItauCardsViewHolder).bind(getItem(position))
        } else {
            (holder as ShowMoreCardsViewHolder).bind()
        }
    }

    /**
     * Gets true to expand and false to collapse. It refreshes everything because the row count and
     * the type at position 3 change together.
     */
    internal fun onShowMoreClick(expand: Boolean) {
        showMoreExpanded = expand
        notifyDataSetChanged()
    }

    companion object {
        private const val VISIBLE_ITEMS_AMOUNT = 3
    }
}
