/*
 * Shows one Content entry of the terms list by passing its text through setHtml into the
 * item_description TextView.
 */
package br.com.daldadex.iti.itimania.presentation.home.adapter

import android.view.View
import android.widget.TextView
import br.com.daldadex.iti.itimania.R
import br.com.daldadex.iti.itimania.domain.entity.TermsViewData
import br.com.daldadex.iti.itimania.extension.setHtml

class ContentViewHolder(itemView: View) :
    BaseViewHolder<TermsViewData.Content>(itemView) {

    fun bind(item: TermsViewData.Content) {
        // The TextView is looked up again on each bind, not kept in a field.
        itemView.findViewById<TextView>(R.id.item_description).setHtml(item.text)
    }
}
