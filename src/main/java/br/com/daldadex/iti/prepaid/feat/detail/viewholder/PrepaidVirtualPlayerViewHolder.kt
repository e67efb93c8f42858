/*
 * Binds one virtual player row from a VirtualPlayerBO: brand image, title, description, action
 * button and divider. Child views are looked up once when the holder is created, and each bind
 * only updates them. The button click reports the player's id and name to the optional handler.
 */
package br.com.daldadex.iti.prepaid.feat.detail.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.prepaid.R
import br.com.daldadex.iti.prepaid.domain.model.business.virtualplayer.VirtualPlayerBO
import br.com.daldadex.iti.prepaid.feat.detail.views.virtualplayer.VirtualPlayerViewClickHandler

import com.daldadex.ids.components.IdsDirectionButton
import com.daldadex.ids.components.IdsDivider
import com.daldadex.ids.components.IdsText

internal class PrepaidVirtualPlayerViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {

    private val brandImage = view.findViewById<AppCompatImageView>(R.id.iv_brand_image)
    private val brandTitle = view.findViewById<IdsText>(R.id.it_brand_title)
    private val brandDescription = view.findViewById<IdsText>(R.id.it_brand_description)
    private val textualContent = view.findViewById<LinearLayoutCompat>(R.id.llc_textual_content)
    private val brandActionButton = view.findViewById<IdsDirectionButton>(R.id.idb_brand_action_button)
    private val brandDivider = view.findViewById<IdsDivider>(R.id.id_brand_divider)

    fun bind(item: VirtualPlayerBO, hideDivider: Boolean, onActionClick: VirtualPlayerViewClickHandler?) {
        // Icon keys missing from iconResources fall back to a plain color resource instead of a
        // brand drawable.
        brandImage.setImageResource(iconResources[item.iconKey] ?: R.color.itimalia_white_off)
        brandTitle.text = item.title
        brandDescription.text = item.description
        // Title and description are merged into one description on the text container, so it is
        // read as a single item.
        textualContent.contentDescription = itemView.resources.getString(
            R.string.prepaid_virtual_player_content_description,
            brandTitle.text,
            brandDescription.text
        )
        // INVISIBLE keeps the divider's space, so the row has the same height whether or not the
        // divider shows.
        brandDivider.visibility = if (hideDivider) View.INVISIBLE else View.VISIBLE

        brandActionButton.setText(item.buttonLabel)
        // With a null handler the button still takes clicks but does nothing.
        brandActionButton.setOnClickListener { onActionClick?.onPlayerClick(item.playerId, item.playerName) }

    }
}
