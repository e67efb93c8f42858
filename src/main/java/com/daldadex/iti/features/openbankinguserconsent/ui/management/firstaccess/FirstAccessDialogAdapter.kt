/*
 * Binds a fixed list of first-access tips to rows. Each row sets an icon text and a body text from
 * one tip.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.management.firstaccess

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.model.domain.FirstAccessTip

/** The first-access tips of the open banking welcome: an icon and a text each. */
class FirstAccessDialogAdapter(
    private val tips: List<FirstAccessTip>
) : RecyclerView.Adapter<FirstAccessDialogAdapter.TipViewHolder>() {

    class TipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The icon is a TextView, so tip.icon is shown as text.
         */
        private val icon: TextView = itemView.findViewById(R.id.tvFirstAccessTipIcon)
        private val text: TextView = itemView.findViewById(R.id.tvFirstAccessTipText)

        fun bind(tip: FirstAccessTip) {
            icon.text = tip.icon
            text.text = tip.text
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipViewHolder =
        TipViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_first_access_tip, parent, false))

    /**
     * The position indexes straight into the tips list, whose size is the item count.
     */
    override fun onBindViewHolder(holder: TipViewHolder, position: Int) = holder.bind(tips[position])

    override fun getItemCount(): Int = tips.size
}
