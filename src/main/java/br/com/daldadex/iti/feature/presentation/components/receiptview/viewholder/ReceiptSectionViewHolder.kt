/*
 * Shows a receipt section heading by putting the row's title into a single text view.
 */
package br.com.daldadex.iti.feature.presentation.components.receiptview.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.feature.presentation.components.receiptview.model.ReceiptUiRow
import br.com.daldadex.iti.openbankinguserconsent.R

import com.elrerix.core.extensions.setAccessibilityAttributes

internal class ReceiptSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val sectionTitle: AppCompatTextView = itemView.findViewById(R.id.tvReceiptSectionTitle)

    fun bind(item: ReceiptUiRow) {
        sectionTitle.text = item.title
        // Calls the shared accessibility extension with isHeader = true on the title view.
        sectionTitle.setAccessibilityAttributes(isHeader = true)
    }
}
