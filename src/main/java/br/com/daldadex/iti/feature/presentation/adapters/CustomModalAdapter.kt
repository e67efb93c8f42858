/*
 * Shows a list of TipData in TipViewHolder rows. setupItems replaces the whole list and redraws
 * every row.
 */
package br.com.daldadex.iti.feature.presentation.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.presentation.model.TipData

/** The tips list of the custom modal (what open finance gives). */
class CustomModalAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var tips: List<TipData> = emptyList()

    /**
     * Keeps the caller's list as it is, without copying it. Every call triggers a full redraw
     * through notifyDataSetChanged.
     */
    fun setupItems(items: List<TipData>) {
        this.tips = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TipViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TipViewHolder).bind(tips[position])
    }

    override fun getItemCount(): Int = tips.size
}
