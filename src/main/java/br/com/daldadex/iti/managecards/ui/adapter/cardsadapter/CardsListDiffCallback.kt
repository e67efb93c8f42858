/*
 * Tells DiffUtil that card rows match by id and need rebinding when the old and new items are not
 * equal, so changes animate per row.
 */
package br.com.daldadex.iti.managecards.ui.adapter.cardsadapter

import androidx.recyclerview.widget.DiffUtil
import br.com.daldadex.iti.managecards.domain.model.CardItemVO

object CardsListDiffCallback {
    val diffCallback = object : DiffUtil.ItemCallback<CardItemVO>() {
        override fun areItemsTheSame(oldItem: CardItemVO, newItem: CardItemVO) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: CardItemVO, newItem: CardItemVO) = oldItem == newItem
    }
}
