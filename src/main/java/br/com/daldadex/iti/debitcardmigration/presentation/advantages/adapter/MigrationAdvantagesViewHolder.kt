/*
 * Binds an advantage row by setting the banner's description to the label and its left icon to the
 * icon string.
 */
package br.com.daldadex.iti.debitcardmigration.presentation.advantages.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.multiplecard.R
import com.daldadex.ids.components.IdsNotificationBanner

class MigrationAdvantagesViewHolder(
    private val view: View
) : RecyclerView.ViewHolder(view) {
    fun bind(label: String, icon: String) {
        view.findViewById<IdsNotificationBanner>(R.id.dcm_inb_advantage)
            .apply {
                setDescription(label)
                setIconLeft(icon)
            }
    }
}
