/*
 * Renders a fixed list of how-it-works steps in a RecyclerView, one inflated item layout per step.
 * onCreateViewHolder inflates the row, and the view holder looks up its title, image and timeline
 * views once. onBindViewHolder passes each item together with whether it sits at the final
 * position, and bind fills the text and turns the item's image id into a drawable resource.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.howItWorks.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.domain.vo.CollateralHowItWorksVO
import br.com.daldadex.iti.collateral.presentation.extensions.toCollateralImage
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide

import com.daldadex.ids.components.IdsText

/**
 * Items are read only by index and size, so an empty list produces zero rows and bind is never
 * called.
 */
class CollateralHowItWorksAdapter(
    private val items: List<CollateralHowItWorksVO>
) : RecyclerView.Adapter<CollateralHowItWorksAdapter.CollateralHowItWorksViewHolder>() {

    inner class CollateralHowItWorksViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleText: IdsText = itemView.findViewById(R.id.collateral_first_item_title)
        private val firstItemImage: AppCompatImageView =
            itemView.findViewById(R.id.collateral_first_item_img)
        private val statusTimeline: AppCompatImageView =
            itemView.findViewById(R.id.collateral_status_view_timeline)

        fun bind(item: CollateralHowItWorksVO, isLast: Boolean) {
            // The last step has no timeline connector below it
            if (isLast) statusTimeline.hide()
            titleText.text = item.collateralText
            // The stored image id is mapped through toCollateralImage, and its imageResId is the
            // resource the image view shows.
            firstItemImage.setImageResource(item.collateralImageId.toCollateralImage().imageResId)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CollateralHowItWorksViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params come from it.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_collateral_how_it_works, parent, false)
        return CollateralHowItWorksViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CollateralHowItWorksViewHolder, position: Int) {
        // With three items, only position 2 gets isLast true (2 == 3 - 1), so only that row hides
        // its connector.
        holder.bind(items[position], position == items.size - 1)
    }
}
