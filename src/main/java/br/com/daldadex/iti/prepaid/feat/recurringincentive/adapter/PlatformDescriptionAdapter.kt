/*
 * Shows incentive platforms as title and description rows; a list given to submitList is diffed
 * against the old one through DIFF, so only changed rows are rebound.
 */
package br.com.daldadex.iti.prepaid.feat.recurringincentive.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.prepaid.R
import br.com.daldadex.iti.prepaid.domain.model.business.IncentivePlatformsBO

/** The platforms taking part in the recurring card's incentive, each with its description. */
class PlatformDescriptionAdapter :
    ListAdapter<IncentivePlatformsBO, PlatformDescriptionAdapter.ViewHolder>(DIFF) {

    /**
     * Every row uses one layout, so viewType is ignored; the view is not attached here, because
     * RecyclerView attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.prepaid_item_platform_description, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val platform = getItem(position)
        holder.title.text = platform.getTitle()
        holder.description.text = platform.getDescription()
    }

    /**
     * Finds both text views once per inflated row, so binding only sets text.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_platform_title)
        val description: TextView = view.findViewById(R.id.tv_platform_description)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<IncentivePlatformsBO>() {
            // Platforms are matched by title, so two with the same title count as one item. A
            // platform whose description changed keeps its row and is rebound in place.
            override fun areItemsTheSame(oldItem: IncentivePlatformsBO, newItem: IncentivePlatformsBO) =
                oldItem.getTitle() == newItem.getTitle()
            override fun areContentsTheSame(oldItem: IncentivePlatformsBO, newItem: IncentivePlatformsBO) = oldItem == newItem
        }
    }
}
