/*
 * Feeds a RecyclerView with card items. ListAdapter diffs each submitted list with
 * CardsListDiffCallback, every row inflates the credit-card-limit layout, and binding is handed to
 * CardsViewHolder together with the limit text and the click callback given here.
 */
package br.com.daldadex.iti.managecards.ui.adapter.cardsadapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import br.com.daldadex.iti.managecards.databinding.ManagecardsItemCreditCardLimitListBinding
import br.com.daldadex.iti.managecards.domain.model.CardItemVO

class CardsListRecyclerAdapter(
    private val addCardLimit: String,
    private val onCardListItemClick: (CardItemVO) -> Unit
) : ListAdapter<CardItemVO, CardsViewHolder>(CardsListDiffCallback.diffCallback) {

    /**
     * attachToParent is false because RecyclerView adds rows itself; the parent's context is
     * passed on for string and color lookups.
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ) = CardsViewHolder(
        ManagecardsItemCreditCardLimitListBinding.inflate(
            LayoutInflater.from(viewGroup.context), viewGroup, false
        ),
        viewGroup.context,
        addCardLimit,
        onCardListItemClick
    )

    override fun onBindViewHolder(
        holder: CardsViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.bind(item)
    }
}
