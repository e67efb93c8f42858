/*
 * Binds a fixed list of tracking entries into RecyclerView rows. onCreateViewHolder inflates a row
 * and keeps its three views in a ViewHolder, and onBindViewHolder copies one entry's texts into
 * them and wires the button to the listener. The list is set at construction and never changed
 * here, so getItemCount and binding always agree.
 */
package br.com.daldadex.iti.multiplecardtracking.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingStatusBO
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText

/** The courier's tracking details, one row each; a row's button opens its link. */
class TrackingInfoAdapter(
    private val items: List<TrackingStatusBO.DeliveryDetails.TrackingInfo>,
    private val listener: OnDeliveryClick
) : RecyclerView.Adapter<TrackingInfoAdapter.ViewHolder>() {

    /**
     * Implemented by the screen; it receives the link of the tapped row as it came.
     */
    interface OnDeliveryClick {
        fun openRoute(route: String)
    }

    /**
     * Finds the row's views once per holder, so rebinding does not search the layout again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: IdsText = view.findViewById(R.id.tracking_info_item_title)
        val description: IdsText = view.findViewById(R.id.tracking_info_item_description)
        val button: IdsMainButton = view.findViewById(R.id.tracking_info_item_button)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.tracking_info_item, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.description.text = item.description
        holder.button.text = item.buttonTitle
        // Holders are reused, so the visible case must be set too; otherwise a recycled holder
        // whose button was hidden would stay hidden.
        holder.button.visibility = if (item.buttonLink.isEmpty()) View.GONE else View.VISIBLE
        // The listener is set even for a hidden button, which cannot be tapped while GONE.
        holder.button.setOnClickListener { listener.openRoute(item.buttonLink) }
    }

    override fun getItemCount() = items.size
}
