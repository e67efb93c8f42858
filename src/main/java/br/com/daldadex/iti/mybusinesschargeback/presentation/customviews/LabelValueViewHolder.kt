/*
 * Builds one label/value row, which the status, text, timeline and sales adapters share. Its bind
 * method fills both texts and gives the row a single spoken description.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.toPlainText
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.toSpanned

/** A row of the cards' lists: a label and its value (html text). */
class LabelValueViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.my_business_chargeback_view_label_value_item, parent, false)
) {
    private val label: TextView = itemView.findViewById(R.id.tvItemLabel)
    private val value: TextView = itemView.findViewById(R.id.tvItemValue)

    fun bind(labelText: String?, valueText: String?) {
        // A null text becomes empty before conversion, so a missing label or value shows as blank
        // instead of failing.
        label.text = labelText.orEmpty().toSpanned()
        value.text = valueText.orEmpty().toSpanned()
        // The row gets one description made of the label's plain text and the value's plain text,
        // joined by a space. With both null, it is a lone space.
        itemView.contentDescription = "${labelText.orEmpty().toPlainText()} ${valueText.orEmpty().toPlainText()}"
    }
}
