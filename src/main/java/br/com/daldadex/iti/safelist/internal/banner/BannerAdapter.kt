/*
 * Shows a fixed list of BannerVO items in a RecyclerView: each holder inflates the banner row
 * layout, and binding copies the item's title and icon into that row's SafeListBanner. The list is
 * indexed by position, so its size is the item count.
 */
package br.com.daldadex.iti.safelist.internal.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.safelist.R

class BannerAdapter(private val bannerInfoList: List<BannerVO>) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.safelist_adapter_item_banner, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.bind(bannerInfoList[position])
    }

    override fun getItemCount(): Int = bannerInfoList.size

    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Nullable: if the row has no view with this id, bind skips both setters.
         */
        private val bannerView: SafeListBanner? = itemView.findViewById(R.id.safeList_item_banner)

        fun bind(vo: BannerVO) {
            bannerView?.setTitle(vo.title)
            bannerView?.setIcon(vo.icon)
        }
    }
}
