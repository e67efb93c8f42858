/*
 * Adapts two parallel string lists, titles and icons, into rows of the view_pix_limits layout,
 * pairing them by index. Each row's holder writes the title and icon text and uses the title as
 * the row's accessibility description.
 */
package com.daldadex.iti.features.pixkey.ui.customviews.mypixlimits

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.features.pixkey.R

class PixLimitsAdapter(private val titles: List<String>, private val icons: List<String>) : RecyclerView.Adapter<PixLimitsAdapter.PixLimitsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PixLimitsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_pix_limits, parent, false)
        return PixLimitsViewHolder(view)
    }

    fun areListsSameSize(): Boolean = titles.size == icons.size

    /**
     * Indexing both lists at the same position is only reached when getItemCount is non-zero, that
     * is, when the two lists have equal length.
     */
    override fun onBindViewHolder(holder: PixLimitsViewHolder, position: Int) = holder.bind(titles[position], icons[position])

    // Nothing is shown unless every title has a matching icon
    override fun getItemCount(): Int = if (areListsSameSize()) titles.size else 0

    class PixLimitsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val contentLayout: ConstraintLayout = itemView.findViewById(R.id.clMain)
        private val titleView: TextView = itemView.findViewById(R.id.tvItemTitle)
        private val iconView: TextView = itemView.findViewById(R.id.tvItemIcon)

        fun bind(title: String, icon: String) {
            val titleValue = title.also { titleView.text = it }
            icon.also { iconView.text = it }
            // The whole row container carries the title as its description, so a screen reader
            // announces the title rather than the icon text.
            contentLayout.contentDescription = titleValue
        }
    }
}
