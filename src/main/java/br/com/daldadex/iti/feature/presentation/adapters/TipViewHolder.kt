/*
 * Inflates one tip row without attaching it to the parent, as RecyclerView expects. On bind, it
 * fills the row's two text views from a TipData.
 */
package br.com.daldadex.iti.feature.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.presentation.model.TipData
import br.com.daldadex.iti.openbankinghub.R

/** One tip row of the hub's intro sheets. */
internal class TipViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.oph_item_tip, parent, false)
) {
    private val icon: AppCompatTextView = itemView.findViewById(R.id.tvTipIcon)
    private val description: AppCompatTextView = itemView.findViewById(R.id.tvTipDescription)

    fun bind(tip: TipData) {
        // The icon view is a text view, so the tip's icon is set as text, not as an image.
        icon.text = tip.icon
        description.text = tip.description
    }
}
