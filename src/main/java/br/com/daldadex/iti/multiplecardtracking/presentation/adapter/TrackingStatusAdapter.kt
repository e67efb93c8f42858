/*
 * Renders each delivery step as a TrackingStatusView row. The steps, the alert flag and the
 * listener are fixed at construction. Binding gives the view a step's texts, its button and its
 * place in the progress line, and each button tap reaches the listener with that step's link.
 */
package br.com.daldadex.iti.multiplecardtracking.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.component.tracking.TrackingStatusView
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingStatusBO

/** The delivery's steps, one TrackingStatusView each; a step's link goes to the listener. */
class TrackingStatusAdapter(
    private val steps: List<TrackingStatusBO.Steps>,
    private val hasAlert: Boolean,
    private val isTrackingRoute: Boolean,
    private val listener: DeliveryInfoSetOnClickListener
) : RecyclerView.Adapter<TrackingStatusAdapter.ViewHolder>() {

    interface DeliveryInfoSetOnClickListener {
        fun onDeliveryInfoClick(deeplink: String)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val statusView: TrackingStatusView = view.findViewById(R.id.item_tracking_status_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tracking_status, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val step = steps[position]
        with(holder.statusView) {
            setStatus(step.image, step.color, step.title, step.date, step.description)
            // The click lambda captures this step, so a reused holder always sends the link of the
            // step bound last.
            setDeliveryButton(step.buttonTitle) { listener.onDeliveryInfoClick(step.buttonLink) }
            // Only the final row is marked last: with 3 steps, lastIndex is 2, so only position 2
            // gets isLast true. hasAlert is applied to every row alike.
            setProgress(isLast = position == steps.lastIndex, showUnfilled = hasAlert)
        }
    }

    override fun getItemCount() = steps.size
}
