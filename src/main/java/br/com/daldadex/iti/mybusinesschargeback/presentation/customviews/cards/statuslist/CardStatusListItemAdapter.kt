/*
 * Lists a status card's detail lines, one LabelValueViewHolder row for each CardStatusListDetailVO
 * in the list given at construction.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.cards.statuslist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinesschargeback.data.model.CardStatusListDetailVO
import br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.LabelValueViewHolder

/**
 * The adapter has no way to swap its items, so a changed card needs a new adapter.
 */
class CardStatusListItemAdapter(private val items: List<CardStatusListDetailVO>) : RecyclerView.Adapter<LabelValueViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LabelValueViewHolder(parent)
    override fun onBindViewHolder(holder: LabelValueViewHolder, position: Int) = holder.bind(items[position].label, items[position].value)
    override fun getItemCount() = items.size
}
