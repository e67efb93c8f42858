/*
 * Base list row holder that wraps a view binding's root and leaves filling it to subclasses
 * through an untyped bind.
 */
package br.com.daldadex.feature.cards.limitbooster.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseLimitBoosterViewHolder(
    binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(viewObject: Any)
}
