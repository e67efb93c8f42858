/*
 * Shows one receipt row as a label and value pair in two text views.
 */
package br.com.daldadex.iti.feature.presentation.components.receiptview.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.feature.presentation.components.receiptview.model.ReceiptUiRow
import br.com.daldadex.iti.openbankinguserconsent.R

internal class ReceiptItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val itemLabel: AppCompatTextView = itemView.findViewById(R.id.tvReceiptItemLabel)
    private val itemValue: AppCompatTextView = itemView.findViewById(R.id.tvReceiptItemValue)

    fun bind(item: ReceiptUiRow) {
        itemLabel.text = item.title
        itemValue.text = item.value

        // Sets the row's content description to "title, value", so accessibility services read the
        // pair as one phrase. For example, a title of "Total" and a value of "R$ 10" give "Total,
        // R$ 10".
        itemView.contentDescription = "${item.title}, ${item.value}"
    }
}
