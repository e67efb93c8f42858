/*
 * Lets DiffUtil match FAQ topics by title and rebind them when they are not equal; two topics
 * sharing a title count as one item.
 */
package br.com.daldadex.iti.managecards.ui.adapter.faqadapter

import androidx.recyclerview.widget.DiffUtil
import br.com.daldadex.iti.managecards.data.model.FaqTopicDTO

object FaqTopicDiffCallback {
    val diff = object : DiffUtil.ItemCallback<FaqTopicDTO>() {
        override fun areItemsTheSame(oldItem: FaqTopicDTO, newItem: FaqTopicDTO) = oldItem.title == newItem.title

        override fun areContentsTheSame(oldItem: FaqTopicDTO, newItem: FaqTopicDTO) = oldItem == newItem
    }
}
