/*
 * Generic base for timeline view holders; its bind does nothing unless a subclass overrides it.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineevents

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseTimeLineEventsViewHolder<T>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    open fun bind(item: T, listener: OnItemTimeLineEventsListener?) {}
}
