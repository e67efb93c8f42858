/*
 * Tells the paged adapter how to diff timeline sections. Two sections are the same entry when
 * their id() values match, and an entry counts as unchanged only when the two sections are equal
 * by equals.
 */
package br.com.daldadex.it.features.timeline

import androidx.recyclerview.widget.DiffUtil

import br.com.daldadex.it.model.presentation.timeline.TimelineItemSection

object DiffCallback : DiffUtil.ItemCallback<TimelineItemSection>() {

    override fun areItemsTheSame(oldItem: TimelineItemSection, newItem: TimelineItemSection): Boolean {
        return haveSameId(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: TimelineItemSection, newItem: TimelineItemSection): Boolean {
        return haveSameContent(oldItem, newItem)
    }

    fun haveSameId(oldItem: TimelineItemSection, newItem: TimelineItemSection): Boolean {
        // A section with a matching id but unequal content is treated as a changed item and
        // rebound in place.
        return oldItem.id() == newItem.id()
    }

    fun haveSameContent(oldItem: TimelineItemSection, newItem: TimelineItemSection): Boolean {
        return oldItem == newItem
    }
}
