/*
 * Binds a terms title block: its text goes through setHtml, and the view takes the color given at
 * construction.
 */
package br.com.daldadex.iti.itimania.presentation.home.adapter

import android.view.View
import android.widget.TextView
import br.com.daldadex.iti.itimania.R
import br.com.daldadex.iti.itimania.domain.entity.TermsViewData
import br.com.daldadex.iti.itimania.extension.setHtml

class TitleViewHolder(itemView: View, private val titleTextColor: Int) :
    BaseViewHolder<TermsViewData.Title>(itemView) {

    fun bind(item: TermsViewData.Title) {
        itemView.findViewById<TextView>(R.id.item_title).apply {
            setHtml(item.text)
            // The color is set on every bind, so a recycled view always shows this holder's color.
            setTextColor(titleTextColor)
        }
    }
}
