/*
 * Binds a first-version mission row by writing its objective into the objective text view.
 */
package br.com.daldadex.iti.itimania.presentation.home.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.itimania.R
import br.com.daldadex.iti.itimania.domain.entity.MissionItem
import br.com.daldadex.iti.itimania.presentation.home.listener.ItiManiaListener

/** A mission of the first version: its objective. */
internal class ItiManiaViewHolder(itemView: View, private val listener: ItiManiaListener?) :
    RecyclerView.ViewHolder(itemView) {

    fun bind(item: MissionItem) {
        // A null objective sets null text, which a TextView shows as empty; findViewById runs
        // again on every bind.
        itemView.findViewById<TextView>(R.id.tvMissionObjective).text = item.objective
    }
}
