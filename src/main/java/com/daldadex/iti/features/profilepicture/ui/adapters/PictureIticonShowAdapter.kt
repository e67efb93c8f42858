/*
 * Lists animated icons, one per row, with a gradient line marking the selected row, and reports
 * each tap by index to clickListener and to trackIticonSelection. selectedPosition is the only
 * shared state. It holds -1 when no row is selected, and a tap moves it and refreshes the
 * previously selected row so that row's line clears. iticonDescription is indexed by the same
 * positions as iticonList, so it needs at least as many entries.
 */
package com.daldadex.iti.features.profilepicture.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.daldadex.iti.features.profilepicture.R
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureAdobeTracker

internal class PictureIticonShowAdapter(
    private val iticonList: List<String>,
    private val iticonDescription: List<String>,
    private val clickListener: (Int) -> Unit,
) : RecyclerView.Adapter<PictureIticonShowAdapter.ViewHolder>(),
    ProfilePictureAdobeTracker {

    companion object

    /**
     * Index of the highlighted row; -1 until the first tap.
     */
    private var selectedPosition: Int = -1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_profile_picture_iticon, parent, false)
        )
    }

    override fun getItemCount(): Int = iticonList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(
            iticonRes = iticonList[position],
            description = iticonDescription[position],
            itemCount = itemCount,
        )
        holder.gradientLine?.isSelected = (position == selectedPosition)
        holder.iticonAnimation?.setOnClickListener { selectedAnimation ->
            trackIticonSelection(position + 1)
            clickListener(position)

            val previousPosition = selectedPosition
            selectedPosition = holder.adapterPosition
            holder.gradientLine?.isSelected = true
            // Only the old row is rebound to clear its line, because the tapped row was
            // highlighted directly on the line above.
            notifyItemChanged(previousPosition)
            selectedAnimation.contentDescription = iticonDescription[position].plus(" ")
                .plus(selectedAnimation.context.getString(R.string.iticon_selected_for_accessibility))
            selectedAnimation.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        }
    }

    internal class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iticonAnimation: LottieAnimationView? =
            itemView.findViewById(R.id.ivIticon)
        val gradientLine: ImageView? =
            itemView.findViewById(R.id.ivIticonGradientLine)

        fun bind(iticonRes: String, description: String, itemCount: Int) {
            iticonAnimation?.apply {
                // The view id becomes the row position, and id + 1 gives the spoken ordinal:
                // position 2 of 5 with description D reads as the explain string followed by " 3
                // de 5, D".
                id = adapterPosition
                contentDescription = context.getString(R.string.iticon_selected_accessibility_explain)
                    .plus(" ")
                    .plus(id + 1)
                    .plus(" de ")
                    .plus(itemCount)
                    .plus(", ")
                    .plus(description)
                setAnimation(iticonRes)
            }
        }
    }
}
