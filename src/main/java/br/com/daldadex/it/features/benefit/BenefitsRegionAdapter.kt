/*
 * RecyclerView adapter that shows one header row per region, each holding a nested vertical list
 * of that region's benefits. Each row is inflated from the header layout, and bindRegion gives its
 * inner list a new BenefitsAdapter fed with region.benefits, the activity and the transition
 * mapper. The region list starts empty, so the count is zero until it is filled.
 */
package br.com.daldadex.it.features.benefit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.it.R
import br.com.daldadex.it.features.benefit.model.ListItemRegion

class BenefitsRegionAdapter(
    private val activity: BenefitsActivity,
    private val transitionMapper: BenefitsTransitionMapper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var regions: List<ListItemRegion> = emptyList()

    override fun getItemCount() = regions.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always returns a RegionViewHolder.
        bindRegion(holder as RegionViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createRegionViewHolder(parent, viewType)
    }

    /**
     * viewType is ignored, since every row uses the same header layout; attachToRoot is false
     * because RecyclerView attaches the view itself.
     */
    fun createRegionViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder {
        return RegionViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_benefit_region_header,
                parent,
                false
            )
        )
    }

    fun bindRegion(holder: RegionViewHolder, position: Int) {
        val region = regions[position]
        val recyclerView = holder.recyclerView
        // A recycled holder gets a new layout manager and adapter, so it shows this position's
        // benefits and not those of the region it showed before.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = BenefitsAdapter(activity, transitionMapper, region.benefits)
    }

    class RegionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The inner list is looked up once, when the holder is created, not on every bind.
         */
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rvRegionBenefits)
    }

}
