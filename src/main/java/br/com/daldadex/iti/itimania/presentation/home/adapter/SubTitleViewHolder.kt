/*
 * Binds a terms subtitle block by passing its text to the setHtml extension on the subtitle view.
 */
package br.com.daldadex.iti.itimania.presentation.home.adapter

import android.view.View
import android.widget.TextView
import br.com.daldadex.iti.itimania.R
import br.com.daldadex.iti.itimania.domain.entity.TermsViewData
import br.com.daldadex.iti.itimania.extension.setHtml

/**
 * BaseViewHolder's type parameter ties this holder to SubTitle blocks.
 */
class SubTitleViewHolder(itemView: View) : BaseViewHolder<TermsViewData.SubTitle>(itemView) {

    fun bind(item: TermsViewData.SubTitle) {
        itemView.findViewById<TextView>(R.id.item_subtitle).setHtml(item.text)
    }
}
