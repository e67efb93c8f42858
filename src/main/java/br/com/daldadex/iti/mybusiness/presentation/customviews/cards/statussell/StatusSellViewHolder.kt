/*
 * Fills one list row with a DetailsVO's label and value, rendered from HTML.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.cards.statussell

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.DetailsVO
import br.com.daldadex.iti.mybusiness.domain.extensions.fromHtmlModeCompact
import br.com.daldadex.iti.mybusiness.domain.extensions.fromHtmlModeLegacy

/** é responsavel para setar os campos de rótulo e valor do item
 */

class StatusSellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The views are looked up once per holder and reused on every bind.
     */
    private val labelView: AppCompatTextView = itemView.findViewById(R.id.tv_label_sell)
    private val valueView: AppCompatTextView = itemView.findViewById(R.id.tv_value_sell)

    fun bindDetails(vo: DetailsVO) {
        // Label and value are joined with a comma, so label "Status" and value "Paid" read as
        // "Status, Paid". A null field becomes an empty string, which reads as ", Paid".
        itemView.contentDescription = "${(vo.label ?: "").fromHtmlModeCompact()}, ${(vo.value ?: "").fromHtmlModeCompact()}"

        // A null label sets empty text, so a recycled row does not keep the previous item's text.
        labelView.text = (vo.label ?: "").fromHtmlModeLegacy()
        valueView.text = (vo.value ?: "").fromHtmlModeLegacy()
    }
}
