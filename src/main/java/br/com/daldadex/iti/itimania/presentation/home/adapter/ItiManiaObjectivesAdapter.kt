/*
 * Shows a mission's objectives as a plain list with a single view type. Each objective gets one
 * ItiManiaDetailsViewHolder, inflated from item_list_itimania_objectives.
 */
package br.com.daldadex.iti.itimania.presentation.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.itimania.R
import br.com.daldadex.iti.itimania.domain.entity.ItiManiaMissionObjective

internal class ItiManiaObjectivesAdapter(
    listMissionObjectives: List<ItiManiaMissionObjective>
) : RecyclerView.Adapter<ItiManiaDetailsViewHolder>() {

    private val objectives = listMissionObjectives

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItiManiaDetailsViewHolder {
        return ItiManiaDetailsViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_itimania_objectives, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ItiManiaDetailsViewHolder, position: Int) {
        // bindMissionObjective sets both the completed and the not completed state, so a reused
        // holder shows only the new objective's state.
        holder.bindMissionObjective(objectives[position])
    }

    override fun getItemCount(): Int {
        return objectives.size
    }
}
