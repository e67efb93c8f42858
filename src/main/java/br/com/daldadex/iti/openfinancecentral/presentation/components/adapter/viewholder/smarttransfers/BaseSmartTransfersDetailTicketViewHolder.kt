package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.smarttransfers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Inflates resLayout with the parent's layout params; RecyclerView attaches the row itself.
 */
abstract class BaseSmartTransfersDetailTicketViewHolder<T>(@LayoutRes resLayout: Int, parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(resLayout, parent, false))
