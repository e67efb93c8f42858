/*
 * Lets DiffUtil match the bank's cards by id and rebind a row only when the old and new card are
 * not equal, keeping unchanged rows untouched.
 */
package br.com.daldadex.iti.managecards.ui.adapter.itaucardsadapter

import androidx.recyclerview.widget.DiffUtil
import br.com.daldadex.iti.managecards.data.model.ItauCreditCardDTO

object ItauCardsListDiffCallback {
    val diffCallback = object : DiffUtil.ItemCallback<ItauCreditCardDTO>() {
        override fun areItemsTheSame(oldItem: ItauCreditCardDTO, newItem: ItauCreditCardDTO) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ItauCreditCardDTO, newItem: ItauCreditCardDTO) = oldItem == newItem
    }
}
