/*
 * Lists a text card's entries as label/value rows, one for each ChargeBackInfoContentVO in the
 * list given at construction.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.cards.textlistview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinesschargeback.data.model.chargeback.ChargeBackInfoContentVO
import br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.LabelValueViewHolder

class CardTextListItemAdapter(private val items: List<ChargeBackInfoContentVO>) : RecyclerView.Adapter<LabelValueViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LabelValueViewHolder(parent)
    /**
     * The entry's content is shown as the label and its info as the value.
     */
    override fun onBindViewHolder(holder: LabelValueViewHolder, position: Int) = holder.bind(items[position].content, items[position].info)
    override fun getItemCount() = items.size
}
