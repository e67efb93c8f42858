/*
 * Inflates the given layout resource into a RecyclerView row view without attaching it to the
 * parent, because RecyclerView adds rows itself.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineticket

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class BaseTimelineTicketViewHolder<T> (
    private val resLayout: Int,
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(resLayout, parent, false)
)
