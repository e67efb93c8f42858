/*
 * Lists a timeline card's lines as label/value rows, one for each CardTimelineListDetailVO in the
 * list given at construction.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.cards.timelinelistview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinesschargeback.data.model.CardTimelineListDetailVO
import br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.LabelValueViewHolder

/**
 * The adapter keeps no state beyond this list, so it must be rebuilt to show other lines.
 */
class CardTimelineListItemAdapter(private val items: List<CardTimelineListDetailVO>) : RecyclerView.Adapter<LabelValueViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LabelValueViewHolder(parent)
    override fun onBindViewHolder(holder: LabelValueViewHolder, position: Int) = holder.bind(items[position].label, items[position].value)
    override fun getItemCount() = items.size
}
