/*
 * Base holder for timeline tracking rows that creates its item view from a layout resource.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelinedetails

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Inflates without attaching to the parent, since RecyclerView adds the item view itself.
 */
abstract class BaseTimeLineDetailsTrackingViewHolder<T>(
    @LayoutRes private val resLayout: Int,
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(resLayout, parent, false)
)
