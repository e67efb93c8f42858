/*
 * Declares the contract a carousel handler must meet: the item list, a page count kept apart from
 * the real item count, item lookup and virtual-position mapping, and binding and showing item
 * views with selection callbacks and listeners.
 */
package com.daldadex.iti.features.pixkey.ui.customviews.infinitecarousel

import android.view.View

interface ViewPagerHandler {
    val list: List<InfiniteCarouselItem>

    fun getPageCount(): Int
    fun getRealItemCount(): Int

    fun getItem(position: Int): InfiniteCarouselItem
    fun showItem(itemView: View, key: String, status: Boolean, position: Int, keyEntity: InfiniteCarouselItem)
    fun bindItem(view: View, position: Int, item: InfiniteCarouselItem, onItemSelected: (String, Int) -> Unit)
    fun attachListener(view: View, invokeFun: () -> Unit)
    fun toVirtualPosition(position: Int): Int
}
