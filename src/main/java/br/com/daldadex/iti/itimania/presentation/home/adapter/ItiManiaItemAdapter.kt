/*
 * Lists the week's missions. The V2 list and layout are used whenever the V2 list has any entries;
 * otherwise the older list is used. Every row gets the same view type, so one holder kind and one
 * list serve the whole adapter. getItemCount follows the same choice.
 */
package br.com.daldadex.iti.itimania.presentation.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.itimania.R
import br.com.daldadex.iti.itimania.domain.entity.MissionItem
import br.com.daldadex.iti.itimania.domain.entity.MissionV2Item
import br.com.daldadex.iti.itimania.presentation.home.listener.ItiManiaListener

internal class ItiManiaItemAdapter(
    listWeekMission: List<MissionItem>,
    listWeekMissionV2: List<MissionV2Item>,
    private val listener: ItiManiaListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val missions = listWeekMission
    private val missionsV2 = listWeekMissionV2

    /**
     * Type 2 stands for V2 rows and type 1 for the older rows. Both are decided by the same
     * emptiness test, so the two lists never mix.
     */
    override fun getItemViewType(position: Int): Int {
        return if (missionsV2.isNotEmpty()) 2 else 1
    }

    /**
     * Any type other than 1 builds the V2 holder, and both holders receive the nullable listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            ItiManiaViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_itimania, parent, false),
                listener
            )
        } else {
            ItiManiaV2ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_itimania_v2, parent, false),
                listener
            )
        }
    }

    override fun getItemCount(): Int {
        // The count follows the list in use, so 0 missions and 3 V2 missions give 3 rows.
        return if (missionsV2.isNotEmpty()) missionsV2.size else missions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is valid only while the holder's type matches the list chosen in
        // getItemViewType and getItemCount.
        if (holder.itemViewType == 1) {
            (holder as ItiManiaViewHolder).bind(missions[position])
        } else {
            (holder as ItiManiaV2ViewHolder).bind(missionsV2[position])
        }
    }

    companion object
}
