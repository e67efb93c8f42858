/*
 * Binds an info row by writing the label and image into their views. It also toggles the divider
 * depending on whether the row is the last in the list.
 */
package br.com.daldadex.iti.debitcardmigration.presentation.advantages.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.multiplecard.R
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.extension.hide

class MigrationAdvantagesInfoViewHolder(
    private val view: View
) : RecyclerView.ViewHolder(view) {
    /**
     * isNotLastItem comes from the adapter, which sets it to false only at the final position.
     */
    fun bind(label: String, drawable: Drawable?, isNotLastItem: Boolean) {
        view.findViewById<IdsText>(R.id.dcm_txt_advantages_info_label).setText(label)
        view.findViewById<ImageView>(R.id.dcm_img_advantages_info).setImageDrawable(drawable)

        // The last item shows no divider
        if (!isNotLastItem) {
            view.findViewById<View>(R.id.dcm_dv_advantages_info_divider).hide()
        } else {
            // A recycled view may have had its divider hidden while it showed the last row, so a
            // non-last row sets the divider back to visible.
            view.findViewById<View>(R.id.dcm_dv_advantages_info_divider).visibility = View.VISIBLE
        }
    }
}
