package com.daldadex.iti.cards.concession.core

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A row of the concession lists: built on its binding's root, it binds one item of the list.
 */
abstract class BaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(viewObject: Any)
}
