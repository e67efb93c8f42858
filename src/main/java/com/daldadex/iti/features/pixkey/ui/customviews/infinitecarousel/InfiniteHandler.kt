/*
 * Makes a finite list look endless. With more than one item it reports list.size * MULTIPLIER
 * pages, maps each page back by modulo and starts in the middle. For example, 3 items give 1500
 * pages and start page 750, and 750 % 3 = 0, so the first item shows first. Binding is a no-op,
 * and clicks go through attachListener.
 */
package com.daldadex.iti.features.pixkey.ui.customviews.infinitecarousel

import android.view.View

class InfiniteHandler(
    override val list: List<InfiniteCarouselItem>,
    currentSelectedForAccessibility: String
) : ViewPagerHandler {

    private var currentSelected = currentSelectedForAccessibility

    /**
     * Page positions drop by one before the adapter passes them to selectPage.
     */
    override fun toVirtualPosition(realPosition: Int): Int = realPosition - 1

    override fun getRealItemCount(): Int = if (list.size > 1) (list.size * MULTIPLIER) else 1
    override fun getPageCount(): Int = if (list.size > 1) (list.size * MULTIPLIER) / 2 else 0

    override fun getItem(position: Int): InfiniteCarouselItem = list[position % list.size]

    override fun bindItem(
        view: View,
        position: Int,
        item: InfiniteCarouselItem,
        updateViewForAccessibility: (String, Int) -> Unit
    ) = Unit

    override fun attachListener(
        view: View,
        invokeFun: () -> Unit
    ) {
        view.setOnClickListener { invokeFun() }
    }

    override fun showItem(
        view: View,
        itemName: String,
        isSelected: Boolean,
        position: Int,
        item: InfiniteCarouselItem
    ) = Unit
}
