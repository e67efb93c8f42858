/*
 * Binds one mission objective row. The objective's text always goes into the description. Only a
 * completed objective shows the icon and gets a spoken description built from its label.
 */
package br.com.daldadex.iti.itimania.presentation.home.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.itimania.R
import br.com.daldadex.iti.itimania.domain.entity.ItiManiaMissionObjective
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import com.elrerix.ititextviewicon.ItiTextViewIcon

internal class ItiManiaDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Both views are nullable, so a layout without one of these ids just skips that view.
     */
    private val description: TextView? = itemView.findViewById(R.id.tvItemMissionObjective)
    private val icon: ItiTextViewIcon? = itemView.findViewById(R.id.icMissionObjective)

    fun bindMissionObjective(listMissionDetails: ItiManiaMissionObjective) {
        description?.text = listMissionDetails.text
        // The check is against true, so a null isCompleted counts as not completed.
        if (listMissionDetails.isCompleted == true) {
            icon?.setVisibility(View.VISIBLE)
            description?.run {
                setupAccessibility(
                    contentDescription = itemView.getString(
                        R.string.itimania_v2_accessibility_objective_complete,
                        listMissionDetails.label
                    )
                )
            }
        } else {
            // Holders are recycled, so this reset is needed. Without it, a row that once showed a
            // completed objective would keep its icon and accessibility text.
            icon?.setVisibility(View.GONE)
            description?.contentDescription = null
        }
    }
}
