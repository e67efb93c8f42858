/*
 * Shows a fixed list of BannerData in a RecyclerView. Each item is made with
 * BannerViewHolder.create and is bound with its data, the shared color resource, its position and
 * the total count. notifyPageChange runs a single page's own callback.
 */
package com.elrerix.itibanner.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrerix.itibanner.model.BannerData
import com.elrerix.itibanner.viewholder.BannerViewHolder

class BannerAdapter(
    private val banners: List<BannerData>,
    private val colorResId: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever makes BannerViewHolder instances.
        bindBannerViewHolder(holder as BannerViewHolder, position = position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createBannerViewHolder(parent, viewType)

    /**
     * viewType is ignored, so every item uses the same holder type.
     */
    fun createBannerViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder.create(parent)
    }

    fun bindBannerViewHolder(holder: BannerViewHolder, position: Int) {
        holder.bind(banners[position], colorResId, position, itemCount)
    }

    override fun getItemCount(): Int {
        return banners.size
    }

    /**
     * position must be in 0 until banners.size, or the list lookup throws. Nothing in this adapter
     * calls this method.
     */
    fun notifyPageChange(position: Int) {
        banners[position].onPageChange()
    }
}
