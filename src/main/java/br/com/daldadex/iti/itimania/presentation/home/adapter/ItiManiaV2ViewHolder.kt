/*
 * Binds a second-version mission row by writing the name of its status enum into the status text
 * view.
 */
package br.com.daldadex.iti.itimania.presentation.home.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.itimania.R
import br.com.daldadex.iti.itimania.domain.entity.MissionV2Item
import br.com.daldadex.iti.itimania.presentation.home.listener.ItiManiaListener

/** A mission of the second version: its status. */
internal class ItiManiaV2ViewHolder(itemView: View, private val listener: ItiManiaListener?) :
    RecyclerView.ViewHolder(itemView) {

    fun bind(item: MissionV2Item) {
        // A null status shows empty text; the enum name, for example RECEIVABLE, is shown as it
        // is.
        itemView.findViewById<TextView>(R.id.tvMissionStatus).text = item.status?.name.orEmpty()
    }
}
